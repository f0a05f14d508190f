/*
 * Mirrors a ListTableModel without overriding isCellEditable, so the AbstractTableModel default
 * keeps every cell read-only, and relays each of its change events so the view refreshes.
 */
package com.xk72.charles.gui.lib;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * Shows a ListTableModel read-only, for tables whose rows are edited in a form.
 */
public class ReadOnlyTableModel extends AbstractTableModel implements TableModelListener {
   /**
    * Package-private so TablePanelBuilder can reach the list model behind this view.
    */
   final ListTableModel model;

   public ReadOnlyTableModel(ListTableModel model) {
      this.model = model;
      model.addTableModelListener(this);
   }

   public void tableChanged(TableModelEvent event) {
      // Re-sent with this model as the source, because the table listens to this model and not to
      // the wrapped one.
      this.fireTableChanged(new TableModelEvent(this, event.getFirstRow(), event.getLastRow(), event.getColumn(), event.getType()));
   }

   public int getRowCount() {
      return this.model.getRowCount();
   }

   public int getColumnCount() {
      return this.model.getColumnCount();
   }

   public String getColumnName(int column) {
      return this.model.getColumnName(column);
   }

   public Class<?> getColumnClass(int column) {
      return this.model.getColumnClass(column);
   }

   public Object getValueAt(int row, int column) {
      return this.model.getValueAt(row, column);
   }
}
