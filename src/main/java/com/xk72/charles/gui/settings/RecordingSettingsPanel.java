/*
 * Builds the three recording settings pages, which edit the recording configuration held by the
 * context. The Include and Exclude pages each show a location table filled from the record-host or
 * ignore-host patterns, and on save they replace that whole pattern configuration with one built
 * from the table rows. The Limits page shows the request and size limits: preSave checks them and
 * save writes them back. SettingsDialog calls preSave on every page before any save, so save can
 * assume the checks have passed. main shows all three pages in one dialog.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.config.LocationPatternConfiguration;
import com.xk72.charles.config.RecordingConfiguration;
import com.xk72.charles.gui.lib.ExtendedJOptionPane;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.LocationTablePanelBuilder;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

/**
 * The Include, Exclude and Limits tabs of the recording settings.
 */
public class RecordingSettingsPanel {
   /**
    * Each page reads the configuration in its constructor, so the pages show the values that stand
    * when this object is made, and each gets this object as outer.
    */
   final SettingsPanel[] panels = {
      new IncludePanel(this), new ExcludePanel(this), new LimitsPanel(this)
   };

   public static void main(String[] args) {
      new SettingsDialog((Frame) null, "Recording Settings", new RecordingSettingsPanel().panels).showAndWait();
      // Exits once the dialog closes, whether or not it was saved.
      System.exit(0);
   }

   static class IncludePanel extends SettingsPanel {
      private LocationTablePanelBuilder includeTable;
      final RecordingSettingsPanel outer;

      public IncludePanel(final RecordingSettingsPanel outer) {
         super(CharlesContext.getInstance().getBundle().getString("settings.recording.include.name"));
         this.outer = outer;
         this.setHelp(CharlesContext.getInstance().getBundle().getString("settings.recording.include.help"));
         final RecordingConfiguration recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration();
         this.setLayout(GUIUtils.settingsLayout());
         // The table starts from the current record-host patterns; a row removed here is gone from
         // the configuration after save.
         this.includeTable = new LocationTablePanelBuilder(recordingConfiguration.getRecordHosts().getLocationPatterns());
         this.includeTable.setTitle("Include Locations");
         this.includeTable.setBlurb(ctx.getBundle().getString("settings.recording.include.blurb"));
         this.add(this.includeTable.build());
      }

      /**
       * Nothing to check; rows are accepted as they stand.
       */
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

   static class ExcludePanel extends SettingsPanel {
      private LocationTablePanelBuilder excludeTable;
      final RecordingSettingsPanel outer;

      public ExcludePanel(final RecordingSettingsPanel outer) {
         super(CharlesContext.getInstance().getBundle().getString("settings.recording.exclude.name"));
         this.outer = outer;
         this.setHelp(CharlesContext.getInstance().getBundle().getString("settings.recording.exclude.help"));
         final RecordingConfiguration recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration();
         this.setLayout(GUIUtils.settingsLayout());
         // Same as the include page, but over the ignore-host patterns.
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

   static class LimitsPanel extends SettingsPanel {
      /**
       * When ticked, a request count limit applies; the label and field below are greyed with it.
       */
      JCheckBox cbLimit = new JCheckBox("Limit Recording History");
      private JTextField fLimit = new JTextField(4);
      JTextField fMaxTransactions = new JTextField(4);
      JLabel lMaxTransactions = new JLabel("Max Requests:");
      final RecordingSettingsPanel outer;

      public LimitsPanel(final RecordingSettingsPanel outer) {
         super(CharlesContext.getInstance().getBundle().getString("settings.recording.limits.name"));
         this.outer = outer;
         this.setHelp(CharlesContext.getInstance().getBundle().getString("settings.recording.limits.help"));
         final RecordingConfiguration recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration();
         // A stored count of 0 means no limit: 0 leaves the box unticked and the field empty,
         // while 500 ticks it and shows "500".
         this.cbLimit.setSelected(recordingConfiguration.getMaxTransactions() > 0);
         this.cbLimit.addItemListener(new LimitListener(this, outer));
         // Sets the starting greyed state to match the box.
         this.fMaxTransactions.setEnabled(this.cbLimit.isSelected());
         this.lMaxTransactions.setEnabled(this.cbLimit.isSelected());
         this.fMaxTransactions.setText(recordingConfiguration.getMaxTransactions() > 0
            ? "" + recordingConfiguration.getMaxTransactions()
            : "");
         // The size limit is shown as stored, even when it is 0.
         this.fLimit.setText("" + recordingConfiguration.getLimit());
         this.setLayout(GUIUtils.settingsLayout());
         JPanel panel;
         (panel = new JPanel(new MigLayout("wrap,fill", "[label][fill,grow]")))
            .setBorder(new TitledBorder("Recording Limits"));
         panel.add(this.cbLimit, "span,align left");
         panel.add(this.lMaxTransactions, "gap indent");
         panel.add(this.fMaxTransactions);
         panel.add(new JLabel("Recording Size Limit (MB):"));
         panel.add(this.fLimit);
         this.add(panel);
      }

      public boolean preSave() throws SettingsException {
         // With the box ticked, Max Requests is checked before the size limit, so only the first
         // error is raised. "0" parses to 0 and fails here, an empty field fails in the branch
         // below, and "abc" fails in prefToInt with "Value must be a number."
         if (this.cbLimit.isSelected()) {
            if (this.fMaxTransactions.getText().length() > 0) {
               if (prefToInt("Max Requests", this.fMaxTransactions.getText()) > 0) {
                  // Only whether the text parses matters; any int passes and the value is dropped.
                  prefToInt("Recording Size Limit", this.fLimit.getText());
                  return true;
               } else {
                  throw new SettingsException("Max Requests", "Value must be empty or greater than 0.");
               }
            } else {
               throw new SettingsException("Max Requests", "Value must be empty or greater than 0.");
            }
         } else {
            prefToInt("Recording Size Limit", this.fLimit.getText());
            return true;
         }
      }

      public boolean save() {
         // Text that is no number becomes 0 through prefToIntSafe, but preSave has already
         // rejected such text.
         RecordingConfiguration recordingConfiguration;
         (recordingConfiguration = ctx.getConfiguration().getRecordingConfiguration())
            .setLimit(prefToIntSafe(this.fLimit.getText()));
         // A count is stored only when the box is ticked and the field is filled; otherwise 0 is
         // written, which the constructor reads back as no limit.
         if (this.cbLimit.isSelected() && this.fMaxTransactions.getText().length() > 0) {
            int maxTransactions = prefToIntSafe(this.fMaxTransactions.getText());
            // Shown on every save that keeps a limit, even one left unchanged, and before the
            // count is stored.
            ExtendedJOptionPane.showMessageDialog(
               this,
               "A recording limit means that old requests will automatically be cleared from the session when the limit is reached. Please ensure that the limit is set high enough so that you do not unexpectedly lose data.",
               "Recording Limits",
               JOptionPane.INFORMATION_MESSAGE
            );
            recordingConfiguration.setMaxTransactions(maxTransactions);
         } else {
            recordingConfiguration.setMaxTransactions(0);
         }

         return true;
      }
   }
}
