package com.xk72.charles.gui.settings;

import com.xk72.charles.gui.lib.GUIUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;

/**
 * Help: shows the help of the only panel, or of the selected tab, in a dialog of its own.
 */
class j implements ActionListener {
   final SettingsDialog a;

   j(SettingsDialog a) {
      this.a = a;
   }

   public void actionPerformed(ActionEvent event) {
      SettingsPanel panel = this.a.panels.length == 1 ? this.a.panels[0] : this.a.panels[this.a.tabPane.getSelectedIndex()];
      SettingsDialog$5$1 helpDialog = new SettingsDialog$5$1(this, this.a, panel.getTitle() + " Help");
      JButton closeButton = new JButton(new SettingsDialog$5$2(this, helpDialog));
      closeButton.setText("Close");
      helpDialog.getContentPane().setLayout(GUIUtils.columnLayout(null, false, true));
      helpDialog.getContentPane().add(new JScrollPane(GUIUtils.wrappedLabel(panel.getHelp())), "grow");
      helpDialog.getContentPane().add(closeButton, "right");
      helpDialog.getRootPane().setDefaultButton(closeButton);
      helpDialog.pack();
      helpDialog.setVisible(true);
   }
}
