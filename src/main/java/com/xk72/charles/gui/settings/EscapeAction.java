/*
 * Calls SettingsDialog.closeDialog when the action fires, as CancelListener does, so Escape and
 * Cancel close the dialog the same way.
 */
package com.xk72.charles.gui.settings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Escape: closes without saving.
 */
class EscapeAction extends AbstractAction {
   private final SettingsDialog dialog;

   EscapeAction(SettingsDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.closeDialog();
   }
}
