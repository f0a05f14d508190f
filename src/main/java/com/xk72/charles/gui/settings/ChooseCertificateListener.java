/*
 * Opens a file chooser over the certificate form and, when the user approves a file, writes that
 * file's path into the form's certificatePath field.
 */
package com.xk72.charles.gui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Choose: picks the PKCS#12 file.
 */
class ChooseCertificateListener implements ActionListener {
   private final ClientSSLCertificatesSettingsPanel.MyFormPanel form;

   ChooseCertificateListener(ClientSSLCertificatesSettingsPanel.MyFormPanel form, ClientSSLCertificatesSettingsPanel panel) {
      this.form = form;
   }

   public void actionPerformed(ActionEvent event) {
      JFileChooser chooser = new JFileChooser();
      // Cancelling or closing the chooser leaves the current path unchanged.
      if (chooser.showOpenDialog(this.form) == JFileChooser.APPROVE_OPTION) {
         this.form.certificatePath.setText(chooser.getSelectedFile().getPath());
      }
   }
}
