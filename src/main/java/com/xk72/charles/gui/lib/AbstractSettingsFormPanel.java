package com.xk72.charles.gui.lib;

import com.xk72.charles.gui.settings.SettingsDialog;
import com.xk72.charles.gui.settings.SettingsPanel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * A form that edits one value in a dialog of its own. Saving it only changes the value; the
 * settings file is written by the panel that owns the list.
 */
public abstract class AbstractSettingsFormPanel extends SettingsPanel {
   private final Component parent;

   public AbstractSettingsFormPanel(String title, Component parent) {
      super(title);
      this.parent = parent;
   }

   public abstract void setValue(Object value);

   /**
    * Shows the form over the parent's window and waits. True when it was saved.
    */
   public boolean showDialog() {
      Window window = SwingUtilities.getWindowAncestor(this.parent);
      SettingsDialog dialog = window instanceof Dialog
         ? new SettingsDialog((Dialog) window, this.getTitle(), this)
         : new SettingsDialog((Frame) window, this.getTitle(), this);
      dialog.setSaveConfig(false);
      // 2 is the saved state.
      return dialog.showAndWait() == 2;
   }
}
