package com.xk72.charles.gui.settings;

import java.awt.Frame;

/**
 * The Include, Exclude and Limits tabs of the recording settings.
 */
public class RecordingSettingsPanel {
   final SettingsPanel[] panels = {
      new RecordingSettingsPanel$IncludePanel(this), new RecordingSettingsPanel$ExcludePanel(this), new RecordingSettingsPanel$LimitsPanel(this)
   };

   public static void main(String[] args) {
      new SettingsDialog((Frame) null, "Recording Settings", new RecordingSettingsPanel().panels).showAndWait();
      System.exit(0);
   }
}
