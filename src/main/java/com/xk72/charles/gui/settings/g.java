package com.xk72.charles.gui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel: closes without saving.
 */
class g implements ActionListener {
   private final SettingsDialog dialog;

   g(SettingsDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.closeDialog();
   }
}
