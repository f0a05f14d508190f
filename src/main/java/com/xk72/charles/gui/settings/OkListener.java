/*
 * Passes the press to SettingsDialog.save with true, so checking and saving every panel run from
 * one place.
 */
package com.xk72.charles.gui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK: saves and closes.
 */
class OkListener implements ActionListener {
   private final SettingsDialog dialog;

   OkListener(SettingsDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.save(true);
   }
}
