package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.config.LocationPatternConfiguration;
import com.xk72.charles.config.RecordingConfiguration;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.M;

/**
 * Settings tab for hosts to record. The table is seeded from the configured record-host patterns.
 */
class RecordingSettingsPanel$IncludePanel extends SettingsPanel {
   private M includeTable;
   final RecordingSettingsPanel outer;

   public RecordingSettingsPanel$IncludePanel(final RecordingSettingsPanel outer) {
      super(CharlesContext.getInstance().getBundle().getString("settings.recording.include.name"));
      this.outer = outer;
      this.setHelp(CharlesContext.getInstance().getBundle().getString("settings.recording.include.help"));
      final RecordingConfiguration recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration();
      this.setLayout(GUIUtils.settingsLayout());
      this.includeTable = new M(recordingConfiguration.getRecordHosts().getLocationPatterns());
      this.includeTable.b("Include Locations");
      this.includeTable.a(ctx.getBundle().getString("settings.recording.include.blurb"));
      this.add(this.includeTable.d());
   }

   public boolean preSave() {
      return true;
   }

   /**
    * Replaces the record-host configuration with a new one built from includeTable.c() rows.
    * preSave always returns true, so nothing blocks this.
    */
   public boolean save() {
      RecordingConfiguration recordingConfiguration;
      (recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration())
         .setRecordHosts(new LocationPatternConfiguration(this.includeTable.c().getRows()));
      return true;
   }
}
