/*
 * Holds the four string parts of a location pattern, with plain getters and setters, and renders
 * them as text shaped like a URL. Parts that are null or empty are left out of that text along
 * with their separators.
 */
package com.xk72.charles.lib;

import java.io.Serializable;

/**
 * A location pattern: protocol, host, port and path, each possibly empty.
 */
public class Location implements Serializable {
   private String protocol;
   private String host;
   private String port;
   private String path;

   public String getProtocol() {
      return this.protocol;
   }

   public void setProtocol(String protocol) {
      this.protocol = protocol;
   }

   public String getHost() {
      return this.host;
   }

   public void setHost(String host) {
      this.host = host;
   }

   public String getPort() {
      return this.port;
   }

   public void setPort(String port) {
      this.port = port;
   }

   public String getPath() {
      return this.path;
   }

   public void setPath(String path) {
      this.path = path;
   }

   /**
    * Written as a URL, e.g. https://*.example.com:443/path, leaving out the empty parts.
    */
   public String toString() {
      // For example, host secure.example.com, port 8443 and no protocol or path give
      // secure.example.com:8443. The path is appended as it is, so it carries its own leading
      // slash.
      return (isEmpty(this.protocol) ? "" : this.protocol + "://") + (isEmpty(this.host) ? "" : this.host)
         + (isEmpty(this.port) ? "" : ":" + this.port) + (isEmpty(this.path) ? "" : this.path);
   }

   /**
    * Null and empty count alike, so a Location with no fields set prints nothing.
    */
   private static boolean isEmpty(String s) {
      return s == null || s.isEmpty();
   }
}
