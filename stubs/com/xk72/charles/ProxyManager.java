package com.xk72.charles;

import com.xk72.charles.config.ExternalProxyConfiguration;
import com.xk72.charles.config.ExternalProxyConfiguration.MutableExternalProxyConfigurationImpl;

/**
 * Stand-in for the proxy engine, which is not part of this project. It only prints what the proxy
 * would now do, read from the live configuration.
 */
public class ProxyManager {

   /**
    * The access control list changed.
    */
   public void d() {
      String allowed = "localhost";
      for (String range : CharlesContext.getInstance().getConfiguration().getAccessControlConfiguration().getIpRanges()) {
         allowed += ", " + range;
      }
      System.out.println("Proxy allows: " + allowed);
   }

   /**
    * The external proxies changed.
    */
   public void i() {
      ExternalProxyConfiguration configuration = CharlesContext.getInstance().getConfiguration().getExternalProxyConfiguration();
      for (String protocol : new String[]{"http", "https", "socks"}) {
         MutableExternalProxyConfigurationImpl proxy = configuration.getConfiguration(protocol);
         if (configuration.isEnabled() && proxy.isEnabled()) {
            System.out.println("External proxy for " + protocol + ": " + proxy.getHost() + ":" + proxy.getPort()
               + (proxy.isRequiresAuthentication() ? " as " + proxy.getUsername() : ""));
         } else {
            System.out.println("External proxy for " + protocol + ": none");
         }
      }
      System.out.println("Bypass: " + String.join(", ", configuration.getBypassDomains()));
   }
}
