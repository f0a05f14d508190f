package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.config.LocationPatternConfiguration;
import com.xk72.charles.config.RecordingConfiguration;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.LocationTablePanelBuilder;

/**
 * Settings tab for hosts left out of recording. The table is seeded from the configured
 * ignore-host patterns.
 */
class RecordingSettingsPanel$ExcludePanel extends SettingsPanel {
   private LocationTablePanelBuilder excludeTable;
   final RecordingSettingsPanel outer;

   public RecordingSettingsPanel$ExcludePanel(final RecordingSettingsPanel outer) {
      super(CharlesContext.getInstance().getBundle().getString("settings.recording.exclude.name"));
      this.outer = outer;
      this.setHelp(CharlesContext.getInstance().getBundle().getString("settings.recording.exclude.help"));
      final RecordingConfiguration recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration();
      this.setLayout(GUIUtils.settingsLayout());
      this.excludeTable = new LocationTablePanelBuilder(recordingConfiguration.getIgnoreHosts().getLocationPatterns());
      this.excludeTable.setTitle("Exclude Locations");
      this.excludeTable.setBlurb(ctx.getBundle().getString("settings.recording.exclude.blurb"));
      this.add(this.excludeTable.build());
   }

   public boolean preSave() {
      return true;
   }

   /**
    * Replaces the ignore-host configuration with a new one built from excludeTable.getModel() rows.
    * preSave always returns true, so nothing blocks this.
    */
   public boolean save() {
      RecordingConfiguration recordingConfiguration;
      (recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration())
         .setIgnoreHosts(new LocationPatternConfiguration(this.excludeTable.getModel().getRows()));
      return true;
   }
}
