/*
 * Shows the configured throttle presets in an editable table with three columns. The model reads
 * and writes ThrottlePreset objects directly, so an edit changes the row's preset in place. Add
 * creates blank presets through newRow. Save hands the model's rows back to the throttle
 * configuration.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.config.ThrottleConfiguration.ThrottlePreset;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.ListTableModel;
import com.xk72.charles.gui.lib.TablePanelBuilder;

/**
 * The throttle presets, edited in place: name, bandwidth in kbps and latency in ms.
 */
public class ThrottleSettingsPanel extends SettingsPanel {
   private final ListTableModel<ThrottlePreset> presetsTableModel = new ListTableModel<ThrottlePreset>(
      ctx.getConfiguration().getThrottleConfiguration().getPresets(), "Name", "Bandwidth", "Latency"
   ) {
      public Class<?> getColumnClass(int column) {
         // Declaring Integer for the number columns makes JTable parse the typed text. An emptied
         // cell then reaches setValueAt as null.
         return column == 0 ? String.class : Integer.class;
      }

      public Object getValueAt(int row, int column) {
         ThrottlePreset preset = this.rows.get(row);
         // Column 0 is the name, column 1 the bandwidth and any other column the latency. The ints
         // autobox to Integer, matching getColumnClass.
         return column == 0 ? preset.getName() : column == 1 ? preset.getBandwidth() : preset.getLatency();
      }

      public void setValueAt(Object value, int row, int column) {
         ThrottlePreset preset = this.rows.get(row);
         if (column == 0) {
            preset.setName((String) value);
         } else {
            // An emptied number cell is 0.
            int number = value == null ? 0 : (Integer) value;
            // For example, 780 typed in column 1 arrives as Integer 780 and becomes the bandwidth,
            // while column 2 sets the latency.
            if (column == 1) {
               preset.setBandwidth(number);
            } else {
               preset.setLatency(number);
            }
         }
      }

      public ThrottlePreset newRow() {
         return new ThrottlePreset();
      }
   };

   public ThrottleSettingsPanel() {
      super("Throttle Settings");
      this.setLayout(GUIUtils.settingsLayout());
      TablePanelBuilder presetsTable = new TablePanelBuilder(this.presetsTableModel);
      presetsTable.setEditColumn(0);
      presetsTable.getTable().setShowGrid(true);
      presetsTable.layoutTable(new ThrottleTableLayout(this));
      presetsTable.setTitle("Presets");
      this.add(presetsTable.build());
   }

   public static void main(String[] args) {
      new ThrottleSettingsPanel().test();
   }

   public boolean save() {
      // Passes the model's rows, including in-place edits and added rows, to setPresets. preSave
      // is not overridden here, so no separate number check runs first.
      ctx.getConfiguration().getThrottleConfiguration().setPresets(this.presetsTableModel.getRows());
      return true;
   }
}
