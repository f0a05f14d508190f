package com.xk72.charles.gui.settings;

import com.xk72.charles.config.ClientSSLCertificatesConfiguration$ClientSSLCertificate;
import com.xk72.charles.lib.Location;

import java.util.function.Supplier;

/**
 * A new, empty certificate for Add.
 */
class f implements Supplier<ClientSSLCertificatesConfiguration$ClientSSLCertificate> {

   f(ClientSSLCertificatesSettingsPanel panel) {
   }

   public ClientSSLCertificatesConfiguration$ClientSSLCertificate get() {
      ClientSSLCertificatesConfiguration$ClientSSLCertificate certificate = new ClientSSLCertificatesConfiguration$ClientSSLCertificate();
      certificate.setLocation(new Location());
      return certificate;
   }
}
