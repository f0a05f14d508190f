/*
 * Holds three startup flags, each false in a new object, read and set through plain accessors and
 * saved with the rest of the configuration.
 */
package com.xk72.charles.config;

import java.io.Serializable;

public class StartupConfiguration implements Serializable {
   private boolean newSession;
   private boolean throttling;
   private boolean checkUpdates;

   public boolean isNewSession() {
      return this.newSession;
   }

   public void setNewSession(boolean newSession) {
      this.newSession = newSession;
   }

   public boolean isThrottling() {
      return this.throttling;
   }

   public void setThrottling(boolean throttling) {
      this.throttling = throttling;
   }

   public boolean isCheckUpdates() {
      return this.checkUpdates;
   }

   public void setCheckUpdates(boolean checkUpdates) {
      this.checkUpdates = checkUpdates;
   }
}
