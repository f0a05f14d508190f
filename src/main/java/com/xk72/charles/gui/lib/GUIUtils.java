package com.xk72.charles.gui.lib;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;

import net.miginfocom.swing.MigLayout;

/**
 * Layouts and components shared by the settings screens.
 */
public class GUIUtils {

   /**
    * One component a row.
    */
   public static MigLayout columnLayout(String cols, boolean noInsets, boolean fill) {
      return new MigLayout("wrap" + (noInsets ? ",ins 0" : "") + (fill ? ",fill" : ""), cols);
   }

   /**
    * Components side by side.
    */
   public static MigLayout rowLayout(String cols, boolean noInsets, boolean fill) {
      return new MigLayout((noInsets ? "ins 0" : "") + (fill ? ",fill" : ""), cols);
   }

   /**
    * A settings panel: one component a row from the top, each as wide as the panel.
    */
   public static MigLayout settingsLayout() {
      return new MigLayout("wrap,fillx", "[grow,fill]");
   }

   /**
    * Wrapped text that looks like a label.
    */
   public static JTextArea wrappedLabel(String text) {
      JTextArea area = new JTextArea(text);
      area.setColumns(40);
      area.setLineWrap(true);
      area.setWrapStyleWord(true);
      area.setEditable(false);
      area.setFocusable(false);
      area.setOpaque(false);
      area.setFont(UIManager.getFont("Label.font"));
      // Laid out once at its width, so its preferred height counts the wrapped lines.
      area.setSize(area.getPreferredSize());
      return area;
   }

   /**
    * The explanation at the top of a panel.
    */
   public static JComponent blurb(String text) {
      JTextArea area = wrappedLabel(text);
      area.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
      return area;
   }

   public static Border titledBorder(String title) {
      return BorderFactory.createTitledBorder(title);
   }
}
