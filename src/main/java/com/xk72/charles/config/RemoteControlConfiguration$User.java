package com.xk72.charles.config;

import java.io.Serializable;

public class RemoteControlConfiguration$User implements Serializable {
   private String username;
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
