/*
 * Re-checks the Help button whenever the selected tab changes. The button is enabled only when the
 * newly selected panel's help text is neither null nor empty.
 */
package com.xk72.charles.gui.settings;

import javax.swing.JButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Enables Help when the selected tab has help.
 */
class TabHelpListener implements ChangeListener {
   private final SettingsDialog dialog;
   private final JButton button;

   TabHelpListener(SettingsDialog dialog, JButton button) {
      this.dialog = dialog;
      this.button = button;
   }

   public void stateChanged(ChangeEvent event) {
      // Indexes panels by tab position, so tabs and panels must share one order.
      String help = this.dialog.panels[this.dialog.tabPane.getSelectedIndex()].getHelp();
      this.button.setEnabled(help != null && help.length() > 0);
   }
}
