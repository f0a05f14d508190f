package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.config.LocationPatternConfiguration;
import com.xk72.charles.config.RecordingConfiguration;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.LocationTablePanelBuilder;

/**
 * Settings tab for hosts to record. The table is seeded from the configured record-host patterns.
 */
class RecordingSettingsPanel$IncludePanel extends SettingsPanel {
   private LocationTablePanelBuilder includeTable;
   final RecordingSettingsPanel outer;

   public RecordingSettingsPanel$IncludePanel(final RecordingSettingsPanel outer) {
      super(CharlesContext.getInstance().getBundle().getString("settings.recording.include.name"));
      this.outer = outer;
      this.setHelp(CharlesContext.getInstance().getBundle().getString("settings.recording.include.help"));
      final RecordingConfiguration recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration();
      this.setLayout(GUIUtils.settingsLayout());
      this.includeTable = new LocationTablePanelBuilder(recordingConfiguration.getRecordHosts().getLocationPatterns());
      this.includeTable.setTitle("Include Locations");
      this.includeTable.setBlurb(ctx.getBundle().getString("settings.recording.include.blurb"));
      this.add(this.includeTable.build());
   }

   public boolean preSave() {
      return true;
   }

   /**
    * Replaces the record-host configuration with a new one built from includeTable.getModel() rows.
    * preSave always returns true, so nothing blocks this.
    */
   public boolean save() {
      RecordingConfiguration recordingConfiguration;
      (recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration())
         .setRecordHosts(new LocationPatternConfiguration(this.includeTable.getModel().getRows()));
      return true;
   }
}
