package com.xk72.charles.gui.lib;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A table over a copy of a list, so the list itself only changes when getRows() is written back.
 * Subclasses give the cells, and newRow() where rows are added in place.
 */
public abstract class ListTableModel<T> extends AbstractTableModel {
   protected final List<T> rows;
   private final String[] columns;

   protected ListTableModel(List<T> rows, String... columns) {
      this.rows = new ArrayList<>(rows);
      this.columns = columns;
   }

   public List<T> getRows() {
      return new ArrayList<>(this.rows);
   }

   public T getRow(int row) {
      return this.rows.get(row);
   }

   public void addRow(T value) {
      this.rows.add(value);
      this.fireTableRowsInserted(this.rows.size() - 1, this.rows.size() - 1);
   }

   public void removeRow(int row) {
      this.rows.remove(row);
      this.fireTableRowsDeleted(row, row);
   }

   /**
    * The blank row that Add appends.
    */
   public T newRow() {
      return null;
   }

   public int getRowCount() {
      return this.rows.size();
   }

   public int getColumnCount() {
      return this.columns.length;
   }

   public String getColumnName(int column) {
      return this.columns[column];
   }

   public boolean isCellEditable(int row, int column) {
      return true;
   }
}
