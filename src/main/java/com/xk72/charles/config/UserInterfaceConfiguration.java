/*
 * Holds two flags that decide whether to prompt before saving and before clearing a session, both
 * false in a new object and saved with the rest of the configuration.
 */
package com.xk72.charles.config;

import java.io.Serializable;

public class UserInterfaceConfiguration implements Serializable {
   private boolean promptToSaveSessions;
   private boolean promptToClearSession;

   public boolean isPromptToSaveSessions() {
      return this.promptToSaveSessions;
   }

   public void setPromptToSaveSessions(boolean promptToSaveSessions) {
      this.promptToSaveSessions = promptToSaveSessions;
   }

   public boolean isPromptToClearSession() {
      return this.promptToClearSession;
   }

   public void setPromptToClearSession(boolean promptToClearSession) {
      this.promptToClearSession = promptToClearSession;
   }
}
