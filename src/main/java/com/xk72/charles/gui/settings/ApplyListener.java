/*
 * Relays each button press to the dialog's save, passing false, and holds no state beyond the
 * dialog reference.
 */
package com.xk72.charles.gui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Apply: saves and keeps the dialog open.
 */
class ApplyListener implements ActionListener {
   private final SettingsDialog dialog;

   ApplyListener(SettingsDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.save(false);
   }
}
