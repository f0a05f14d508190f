/*
 * Groups the eight sections that the settings screens edit into one serializable object, which
 * CharlesContext reads and writes as a whole. Each section is created along with this object and
 * the fields are final with no setters, so callers edit a section in place instead of replacing
 * it. Saving this object therefore saves every section at once.
 */
package com.xk72.charles.config;

import java.io.Serializable;

/**
 * Everything the settings screens edit, saved as one object.
 */
public class Configuration implements Serializable {
   /**
    * Every section is Serializable, which the object stream needs to write this object.
    */
   private final AccessControlConfiguration accessControlConfiguration = new AccessControlConfiguration();
   private final ClientSSLCertificatesConfiguration clientSSLCertificatesConfiguration = new ClientSSLCertificatesConfiguration();
   private final ExternalProxyConfiguration externalProxyConfiguration = new ExternalProxyConfiguration();
   private final RecordingConfiguration recordingConfiguration = new RecordingConfiguration();
   private final RemoteControlConfiguration remoteControlConfiguration = new RemoteControlConfiguration();
   private final StartupConfiguration startupConfiguration = new StartupConfiguration();
   private final UserInterfaceConfiguration userInterfaceConfiguration = new UserInterfaceConfiguration();
   /**
    * A section added here must also be Serializable, or saveConfig fails with an IOException.
    */
   private final ThrottleConfiguration throttleConfiguration = new ThrottleConfiguration();

   public AccessControlConfiguration getAccessControlConfiguration() {
      return this.accessControlConfiguration;
   }

   public ClientSSLCertificatesConfiguration getClientSSLCertificatesConfiguration() {
      return this.clientSSLCertificatesConfiguration;
   }

   public ExternalProxyConfiguration getExternalProxyConfiguration() {
      return this.externalProxyConfiguration;
   }

   public RecordingConfiguration getRecordingConfiguration() {
      return this.recordingConfiguration;
   }

   public RemoteControlConfiguration getRemoteControlConfiguration() {
      return this.remoteControlConfiguration;
   }

   public StartupConfiguration getStartupConfiguration() {
      return this.startupConfiguration;
   }

   public UserInterfaceConfiguration getUserInterfaceConfiguration() {
      return this.userInterfaceConfiguration;
   }

   public ThrottleConfiguration getThrottleConfiguration() {
      return this.throttleConfiguration;
   }
}
