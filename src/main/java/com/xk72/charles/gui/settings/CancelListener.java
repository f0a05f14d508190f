/*
 * Routes the button press to SettingsDialog.closeDialog, the same call EscapeAction makes, so
 * Cancel and Escape end the dialog alike.
 */
package com.xk72.charles.gui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel: closes without saving.
 */
class CancelListener implements ActionListener {
   private final SettingsDialog dialog;

   CancelListener(SettingsDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.closeDialog();
   }
}
