package com.xk72.charles.gui.settings;

import javax.swing.table.AbstractTableModel;

/**
 * A row a protocol: its tick, which is the enabled flag of the copy being edited, and its name.
 */
class ExternalProxySettingsPanel$ProxyTypesTableModel extends AbstractTableModel {
   private final ExternalProxySettingsPanel outer;

   ExternalProxySettingsPanel$ProxyTypesTableModel(ExternalProxySettingsPanel outer) {
      this.outer = outer;
   }

   public int getRowCount() {
      return ExternalProxySettingsPanel.protocols.length;
   }

   public int getColumnCount() {
      return 2;
   }

   public Class<?> getColumnClass(int column) {
      return column == 0 ? Boolean.class : String.class;
   }

   public boolean isCellEditable(int row, int column) {
      return column == 0;
   }

   public Object getValueAt(int row, int column) {
      return column == 0 ? this.outer.configs[row].isEnabled() : ExternalProxySettingsPanel.protocolNames[row];
   }

   public void setValueAt(Object value, int row, int column) {
      this.outer.configs[row].setEnabled((Boolean) value);
   }
}
