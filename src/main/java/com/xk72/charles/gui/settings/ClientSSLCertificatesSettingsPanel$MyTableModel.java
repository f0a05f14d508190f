package com.xk72.charles.gui.settings;

import com.xk72.charles.config.ClientSSLCertificatesConfiguration.ClientSSLCertificate;
import com.xk72.charles.gui.lib.ListTableModel;

import java.util.List;

class ClientSSLCertificatesSettingsPanel$MyTableModel extends ListTableModel<ClientSSLCertificate> {

   ClientSSLCertificatesSettingsPanel$MyTableModel(ClientSSLCertificatesSettingsPanel outer, List<ClientSSLCertificate> certificates) {
      super(certificates, "Host", "File");
   }

   public Object getValueAt(int row, int column) {
      ClientSSLCertificate certificate = this.rows.get(row);
      return column == 0 ? certificate.getLocation() : certificate.getCertificatePath();
   }
}
