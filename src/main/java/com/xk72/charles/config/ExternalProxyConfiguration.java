package com.xk72.charles.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One external proxy per protocol name, the switch for all of them and the hosts that bypass them.
 */
public class ExternalProxyConfiguration implements Serializable {
   private boolean enabled;
   private String[] bypassDomains = new String[0];
   private final Map<String, ExternalProxyConfiguration$MutableExternalProxyConfigurationImpl> configurations = new HashMap<>();

   /**
    * A new empty one for a protocol that was never set.
    */
   public ExternalProxyConfiguration$MutableExternalProxyConfigurationImpl getConfiguration$744362b7(String protocol) {
      ExternalProxyConfiguration$MutableExternalProxyConfigurationImpl configuration = this.configurations.get(protocol);
      return configuration != null ? configuration : new ExternalProxyConfiguration$MutableExternalProxyConfigurationImpl();
   }

   public void setConfiguration$576a0bc5(String protocol, ExternalProxyConfiguration$MutableExternalProxyConfigurationImpl configuration) {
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
}
