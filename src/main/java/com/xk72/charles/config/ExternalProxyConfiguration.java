package com.xk72.charles.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One external proxy per protocol name, the switch for all of them and the hosts that bypass them.
 */
public class ExternalProxyConfiguration implements Serializable {
   // The id that saved settings files carry, so they still load.
   private static final long serialVersionUID = -3118985647059226626L;
   private boolean enabled;
   private String[] bypassDomains = new String[0];
   private final Map<String, MutableExternalProxyConfigurationImpl> configurations = new HashMap<>();

   /**
    * A new empty one for a protocol that was never set.
    */
   public MutableExternalProxyConfigurationImpl getConfiguration(String protocol) {
      MutableExternalProxyConfigurationImpl configuration = this.configurations.get(protocol);
      return configuration != null ? configuration : new MutableExternalProxyConfigurationImpl();
   }

   public void setConfiguration(String protocol, MutableExternalProxyConfigurationImpl configuration) {
      this.configurations.put(protocol, configuration);
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public String[] getBypassDomains() {
      return this.bypassDomains;
   }

   public void setBypassDomains(String[] bypassDomains) {
      this.bypassDomains = bypassDomains;
   }

   /**
    * The external proxy of one protocol. enabled is its tick in the protocol table.
    */
   public static class MutableExternalProxyConfigurationImpl implements Serializable, Cloneable {
      // The id that saved settings files carry, so they still load.
      private static final long serialVersionUID = 6280581258680606005L;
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
      public MutableExternalProxyConfigurationImpl getMutable() {
         try {
            return (MutableExternalProxyConfigurationImpl) this.clone();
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
}
