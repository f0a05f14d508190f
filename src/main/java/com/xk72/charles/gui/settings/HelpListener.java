/*
 * Builds a new help dialog each time Help is pressed. The dialog shows the current page's help
 * text in a scrolling wrapped label, with a Close button that disposes it.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.gui.lib.GUIUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;

/**
 * Help: shows the help of the only panel, or of the selected tab, in a dialog of its own.
 */
class HelpListener implements ActionListener {
   final SettingsDialog dialog;

   HelpListener(SettingsDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      // A single panel is taken without consulting tabPane. With several panels, the selected tab
      // index picks from panels, so tabs and the array must be in the same order.
      SettingsPanel panel = this.dialog.panels.length == 1 ? this.dialog.panels[0] : this.dialog.panels[this.dialog.tabPane.getSelectedIndex()];
      HelpDialog helpDialog = new HelpDialog(this, this.dialog, panel.getTitle() + " Help");
      JButton closeButton = new JButton(new CloseHelpAction(this, helpDialog));
      closeButton.setText("Close");
      helpDialog.getContentPane().setLayout(GUIUtils.columnLayout(null, false, true));
      helpDialog.getContentPane().add(new JScrollPane(GUIUtils.wrappedLabel(panel.getHelp())), "grow");
      helpDialog.getContentPane().add(closeButton, "right");
      // Making Close the default button lets Enter dismiss the help.
      helpDialog.getRootPane().setDefaultButton(closeButton);
      helpDialog.pack();
      helpDialog.setVisible(true);
   }
}
