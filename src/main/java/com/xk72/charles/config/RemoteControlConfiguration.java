/*
 * Stores the web interface settings as two flags and a list of users, each a username and password
 * pair, serialized with the rest of the configuration.
 */
package com.xk72.charles.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The web interface: whether it is on, whether anyone may use it, and the users who may.
 */
public class RemoteControlConfiguration implements Serializable {
   private boolean enabled;
   private boolean allowAnonymous;
   /**
    * Starts empty; the getter returns this list itself, so edits to it change the settings.
    */
   private List<User> users = new ArrayList<>();

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isAllowAnonymous() {
      return this.allowAnonymous;
   }

   public void setAllowAnonymous(boolean allowAnonymous) {
      this.allowAnonymous = allowAnonymous;
   }

   public List<User> getUsers() {
      return this.users;
   }

   public void setUsers(List<User> users) {
      this.users = users;
   }

   public static class User implements Serializable {
      private String username;
      /**
       * Serialized together with the username when the configuration is saved.
       */
      private String password;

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
