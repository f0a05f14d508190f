package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;

import java.awt.Frame;

import javax.swing.JPanel;

/**
 * One page of settings. SettingsDialog calls preSave on every panel before it calls any save.
 */
public abstract class SettingsPanel extends JPanel {
   protected static final CharlesContext ctx = CharlesContext.getInstance();
   private final String title;
   private String help;

   public SettingsPanel(String title) {
      this.title = title;
   }

   public String getTitle() {
      return this.title;
   }

   public String getHelp() {
      return this.help;
   }

   public void setHelp(String help) {
      this.help = help;
   }

   /**
    * Checks the fields; a SettingsException names the one that is wrong.
    */
   public boolean preSave() throws SettingsException {
      return true;
   }

   public abstract boolean save();

   /**
    * Shows this panel on its own, waits until it is closed, then exits.
    */
   public void test() {
      new SettingsDialog((Frame) null, this).showAndWait();
      System.exit(0);
   }

   protected int prefToInt(String field, String text) throws SettingsException {
      try {
         return Integer.parseInt(text);
      } catch (NumberFormatException e) {
         throw new SettingsException(field, "Value must be a number.");
      }
   }

   /**
    * 0 when the text is no number.
    */
   protected int prefToIntSafe(String text) {
      try {
         return this.prefToInt(null, text);
      } catch (SettingsException e) {
         return 0;
      }
   }
}
