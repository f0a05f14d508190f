/*
 * Drives the recording settings tabs through a shown SettingsDialog and checks what ends up in the
 * saved RecordingConfiguration. Tab 0 holds the record-host table, tab 1 the ignore-host table and
 * tab 2 the LimitsPanel, and the tests reach each one by its index in recording.panels. Validation
 * is tested both directly through preSave and through the dialog's OK button, and help is checked
 * for each selected tab.
 */
package com.xk72.charles.gui.settings;

import static com.xk72.charles.gui.settings.Gui.*;
import static org.junit.Assert.*;

import com.xk72.charles.config.RecordingConfiguration;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class RecordingSettingsTest {

   /**
    * Passes only if preSave throws a SettingsException whose field matches the given name; a
    * preSave that returns normally fails the test.
    */
   private static void refused(RecordingSettingsPanel.LimitsPanel limits, String field) {
      try {
         limits.preSave();
         fail("saved");
      } catch (SettingsException e) {
         assertEquals(field, e.getField());
      }
   }

   @Test
   public void includeAndExcludeTabsSaveTheirLocations() throws Exception {
      RecordingSettingsPanel recording = new RecordingSettingsPanel();
      SettingsDialog dialog = new SettingsDialog((Frame) null, "Recording Settings", recording.panels);
      open(dialog);
      JTable include = find(recording.panels[0], JTable.class);
      click(recording.panels[0], "Add");
      // Column 1 takes the host pattern and column 2 the port, which together save as
      // "*.example.com:443".
      type(include, 1, "*.example.com");
      type(include, 2, "443");
      click(recording.panels[0], "Add");
      type(include, 1, "dropped.example.com");
      // Remove drops the second row, so only the first pattern reaches the saved list.
      click(recording.panels[0], "Remove");
      click(recording.panels[1], "Add");
      type(find(recording.panels[1], JTable.class), 1, "ads.example.net");
      // With the limit unticked, the saved maximum is 0.
      edt(() -> ((RecordingSettingsPanel.LimitsPanel) recording.panels[2]).cbLimit.setSelected(false));
      click(dialog, "OK");
      gone(dialog);
      RecordingConfiguration saved = saved().getRecordingConfiguration();
      assertEquals("[*.example.com:443]", saved.getRecordHosts().getLocationPatterns().toString());
      assertEquals("[ads.example.net]", saved.getIgnoreHosts().getLocationPatterns().toString());
      assertEquals(0, saved.getMaxTransactions());
   }

   @Test
   public void limitsNeedAPositiveMaximumAndANumericSize() throws Exception {
      RecordingSettingsPanel.LimitsPanel limits = new RecordingSettingsPanel.LimitsPanel(null);
      // The size field is the second JTextField in the panel.
      JTextField size = all(limits, JTextField.class).get(1);
      limits.cbLimit.setSelected(true);
      assertTrue(limits.fMaxTransactions.isEnabled());
      limits.fMaxTransactions.setText("0");
      // A maximum of 0 is refused under the "Max Requests" field.
      refused(limits, "Max Requests");
      limits.fMaxTransactions.setText("500");
      size.setText("lots");
      refused(limits, "Recording Size Limit");
      limits.cbLimit.setSelected(false);
      assertFalse(limits.lMaxTransactions.isEnabled());
      // The size is still checked after the limit is unticked, even though the maximum's label is
      // disabled.
      refused(limits, "Recording Size Limit");

      limits.cbLimit.setSelected(true);
      size.setText("100");
      SettingsDialog dialog = new SettingsDialog((Frame) null, limits);
      open(dialog);
      click(dialog, "OK");
      // Saving valid limits shows a "Recording Limits" note, which must be dismissed before the
      // dialog closes.
      Window note = await("Recording Limits");
      click(note, "OK");
      gone(dialog);
      assertEquals(500, saved().getRecordingConfiguration().getMaxTransactions());
      assertEquals(100, saved().getRecordingConfiguration().getLimit());
   }

   @Test
   public void helpFollowsTheSelectedTab() throws Exception {
      RecordingSettingsPanel recording = new RecordingSettingsPanel();
      recording.panels[1].setHelp(null);
      SettingsDialog dialog = new SettingsDialog((Frame) null, "Recording Settings", recording.panels);
      open(dialog);
      JTabbedPane tabs = find(dialog, JTabbedPane.class);
      edt(() -> tabs.setSelectedIndex(1));
      // Tab 1's help was set to null, so Help is disabled while that tab is selected.
      assertFalse(button(dialog, "Help").isEnabled());
      edt(() -> tabs.setSelectedIndex(2));
      click(dialog, "Help");
      Window help = await("Limits Help");
      assertEquals(recording.panels[2].getHelp(), find(help, JTextArea.class).getText());
      click(help, "Close");
      click(dialog, "Cancel");
   }
}
