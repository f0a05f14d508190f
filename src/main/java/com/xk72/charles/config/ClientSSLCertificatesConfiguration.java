/*
 * Keeps the client certificates as a list of pairs, each a location and a certificate file path,
 * serialized with the rest of the configuration.
 */
package com.xk72.charles.config;

import com.xk72.charles.lib.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClientSSLCertificatesConfiguration implements Serializable {
   /**
    * The getter returns this list itself, so callers that change it change the stored settings.
    */
   private List<ClientSSLCertificate> certificates = new ArrayList<>();

   public List<ClientSSLCertificate> getCertificates() {
      return this.certificates;
   }

   public void setCertificates(List<ClientSSLCertificate> certificates) {
      this.certificates = certificates;
   }

   /**
    * A PKCS#12 file presented to the servers at one location.
    */
   public static class ClientSSLCertificate implements Serializable {
      private Location location;
      /**
       * Only the path string is kept; the file is not opened here.
       */
      private String certificatePath;

      public Location getLocation() {
         return this.location;
      }

      public void setLocation(Location location) {
         this.location = location;
      }

      public String getCertificatePath() {
         return this.certificatePath;
      }

      public void setCertificatePath(String certificatePath) {
         this.certificatePath = certificatePath;
      }
   }
}
