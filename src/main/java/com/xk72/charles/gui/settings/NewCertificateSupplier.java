/*
 * Hands out a new ClientSSLCertificate on each get call, each with a new, empty Location attached.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.config.ClientSSLCertificatesConfiguration.ClientSSLCertificate;
import com.xk72.charles.lib.Location;

import java.util.function.Supplier;

/**
 * A new, empty certificate for Add.
 */
class NewCertificateSupplier implements Supplier<ClientSSLCertificate> {

   NewCertificateSupplier(ClientSSLCertificatesSettingsPanel panel) {
   }

   public ClientSSLCertificate get() {
      ClientSSLCertificate certificate = new ClientSSLCertificate();
      // Each certificate gets a Location of its own, so editing one row's location never touches
      // another row's.
      certificate.setLocation(new Location());
      return certificate;
   }
}
