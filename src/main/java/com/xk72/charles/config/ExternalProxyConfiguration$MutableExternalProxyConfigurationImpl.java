package com.xk72.charles.config;

import java.io.Serializable;

/**
 * The external proxy of one protocol. enabled is its tick in the protocol table.
 */
public class ExternalProxyConfiguration$MutableExternalProxyConfigurationImpl implements Serializable, Cloneable {
   private boolean enabled;
   private String host;
   private int port;
   private boolean requiresAuthentication;
   private String domain;
   private String username;
   private String password;

   /**
    * A copy to edit, so the stored one only changes when the copy is set back.
    */
   public ExternalProxyConfiguration$MutableExternalProxyConfigurationImpl getMutable$6c1a988a() {
      try {
         return (ExternalProxyConfiguration$MutableExternalProxyConfigurationImpl) this.clone();
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public String getHost() {
      return this.host;
   }

   public void setHost(String host) {
      this.host = host;
   }

   public int getPort() {
      return this.port;
   }

   public void setPort(int port) {
      this.port = port;
   }

   public boolean isRequiresAuthentication() {
      return this.requiresAuthentication;
   }

   public void setRequiresAuthentication(boolean requiresAuthentication) {
      this.requiresAuthentication = requiresAuthentication;
   }

   public String getDomain() {
      return this.domain;
   }

   public void setDomain(String domain) {
      this.domain = domain;
   }

   public String getUsername() {
      return this.username;
   }

   public void setUsername(String username) {
      this.username = username;
   }

   public String getPassword() {
      return this.password;
   }

   public void setPassword(String password) {
      this.password = password;
   }
}
