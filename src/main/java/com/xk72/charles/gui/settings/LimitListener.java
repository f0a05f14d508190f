/*
 * Enables the Max Requests field and its label only while Limit Recording History is ticked. It
 * reads the box itself on each item change rather than the event's state.
 */
package com.xk72.charles.gui.settings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Max Requests can be edited only while the history is limited.
 */
class LimitListener implements ItemListener {
   private final RecordingSettingsPanel.LimitsPanel panel;

   LimitListener(RecordingSettingsPanel.LimitsPanel panel, RecordingSettingsPanel outer) {
      this.panel = panel;
   }

   public void itemStateChanged(ItemEvent event) {
      boolean limited = this.panel.cbLimit.isSelected();
      this.panel.fMaxTransactions.setEnabled(limited);
      this.panel.lMaxTransactions.setEnabled(limited);
   }
}
