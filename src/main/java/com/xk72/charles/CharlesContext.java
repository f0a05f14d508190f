/*
 * Holds one shared context that gives the settings screens their resource strings, a proxy manager
 * and the configuration. The configuration is read lazily from a serialized file in the user's
 * home directory, and saveConfig writes it back whole. Both methods synchronize on the instance,
 * so a save never runs during the first read and the file is read only until a load succeeds.
 */
package com.xk72.charles;

import com.xk72.charles.config.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ResourceBundle;

/**
 * The shared context of the settings screens: their strings, the configuration and the proxy.
 */
public class CharlesContext {
   /**
    * Created when the class loads, so getInstance needs no locking.
    */
   private static final CharlesContext instance = new CharlesContext();
   /**
    * Loaded while the instance is built; a missing bundle makes the class fail to initialize.
    */
   private final ResourceBundle bundle = ResourceBundle.getBundle("com.xk72.charles.settings");
   private final ProxyManager proxyManager = new ProxyManager();
   /**
    * Null until the first successful getConfiguration call.
    */
   private Configuration configuration;

   public static CharlesContext getInstance() {
      return instance;
   }

   public ResourceBundle getBundle() {
      return this.bundle;
   }

   public ProxyManager getProxyManager() {
      return this.proxyManager;
   }

   /**
    * Loaded from the settings file on first use; a new Configuration when there is no file yet.
    */
   public synchronized Configuration getConfiguration() {
      if (this.configuration == null) {
         File file = settingsFile();
         if (!file.exists()) {
            this.configuration = new Configuration();
         } else {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
               // The cast assumes the file holds a Configuration written by saveConfig.
               this.configuration = (Configuration) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
               // A file that exists but cannot be read stops the load instead of falling back to
               // defaults; configuration stays null, so the next call tries again.
               throw new RuntimeException("Cannot read " + file + ": " + e, e);
            }
         }
      }

      return this.configuration;
   }

   public synchronized void saveConfig() {
      File file = settingsFile();
      try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
         // Goes through getConfiguration, so a save made before any load first loads the file or
         // creates a default.
         out.writeObject(this.getConfiguration());
      } catch (IOException e) {
         throw new RuntimeException("Cannot write " + file + ": " + e, e);
      }
   }

   private static File settingsFile() {
      // For example, with user.home set to /home/user this is /home/user/.proxy-settings.
      return new File(System.getProperty("user.home"), ".proxy-settings");
   }
}
