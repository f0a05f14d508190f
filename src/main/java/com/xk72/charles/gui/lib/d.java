package com.xk72.charles.gui.lib;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * Shows a ListTableModel read-only, for tables whose rows are edited in a form.
 */
public class d extends AbstractTableModel implements TableModelListener {
   final ListTableModel a;

   public d(ListTableModel model) {
      this.a = model;
      model.addTableModelListener(this);
   }

   public void tableChanged(TableModelEvent event) {
      this.fireTableChanged(new TableModelEvent(this, event.getFirstRow(), event.getLastRow(), event.getColumn(), event.getType()));
   }

   public int getRowCount() {
      return this.a.getRowCount();
   }

   public int getColumnCount() {
      return this.a.getColumnCount();
   }

   public String getColumnName(int column) {
      return this.a.getColumnName(column);
   }

   public Class<?> getColumnClass(int column) {
      return this.a.getColumnClass(column);
   }

   public Object getValueAt(int row, int column) {
      return this.a.getValueAt(row, column);
   }
}
