package com.xk72.charles.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClientSSLCertificatesConfiguration implements Serializable {
   private List<ClientSSLCertificatesConfiguration$ClientSSLCertificate> certificates = new ArrayList<>();

   public List<ClientSSLCertificatesConfiguration$ClientSSLCertificate> getCertificates() {
      return this.certificates;
   }

   public void setCertificates(List<ClientSSLCertificatesConfiguration$ClientSSLCertificate> certificates) {
      this.certificates = certificates;
   }
}
