/*
 * Startup settings tab with three checkboxes, filled from the startup configuration when
 * constructed and copied back into it by save(), which the settings dialog calls after every
 * panel's preSave passes.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.config.StartupConfiguration;
import com.xk72.charles.gui.lib.GUIUtils;

import javax.swing.JCheckBox;

public class StartupSettingsPanel extends SettingsPanel {
   private JCheckBox bNewSession = new JCheckBox("Create New Session");
   private JCheckBox bThrottling = new JCheckBox("Start Throttling");
   private JCheckBox bCheckUpdates = new JCheckBox("Check for Updates");

   public StartupSettingsPanel() {
      super("Startup");
      StartupConfiguration startupConfiguration = ctx.getConfiguration().getStartupConfiguration();
      this.bNewSession.setSelected(startupConfiguration.isNewSession());
      this.bThrottling.setSelected(startupConfiguration.isThrottling());
      this.bCheckUpdates.setSelected(startupConfiguration.isCheckUpdates());
      this.setLayout(GUIUtils.columnLayout(null, false, false));
      this.add(this.bNewSession);
      this.add(this.bThrottling);
      this.add(this.bCheckUpdates);
   }

   public static void main(String[] args) {
      (new StartupSettingsPanel()).test();
   }

   /**
    * Writes the current checkbox states into the shared startup configuration object and always
    * returns true, so it never stops the dialog's save sequence.
    */
   public boolean save() {
      StartupConfiguration startupConfiguration;
      (startupConfiguration = ctx.getConfiguration().getStartupConfiguration())
         .setNewSession(this.bNewSession.isSelected());
      startupConfiguration.setThrottling(this.bThrottling.isSelected());
      startupConfiguration.setCheckUpdates(this.bCheckUpdates.isSelected());
      return true;
   }
}
