package com.xk72.charles.gui.settings;

import com.xk72.charles.gui.lib.ListTableModel;

import java.util.List;

/**
 * One column: the IP address or subnet of each row.
 */
class ACLSettingsPanel$ACLTableModel extends ListTableModel<String> {

   ACLSettingsPanel$ACLTableModel(ACLSettingsPanel outer, List<String> ipRanges) {
      super(ipRanges, "IP Range");
   }

   public Object getValueAt(int row, int column) {
      return this.rows.get(row);
   }

   public void setValueAt(Object value, int row, int column) {
      this.rows.set(row, (String) value);
   }

   public String newRow() {
      return "";
   }
}
