package com.xk72.charles.gui.lib;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Builds a table with Add and Remove buttons. Without a Supplier the cells are edited in place;
 * with one, rows are added and edited in the form given with setForm.
 */
public class TablePanelBuilder {
   private final ListTableModel rows;
   private final Supplier<?> supplier;
   private final JTable table;
   private AbstractSettingsFormPanel form;
   private String blurb;
   private String title;
   private int editColumn = -1;

   public TablePanelBuilder(TableModel model) {
      this(model, null);
   }

   public TablePanelBuilder(TableModel model, Supplier<?> supplier) {
      this.rows = model instanceof ReadOnlyTableModel ? ((ReadOnlyTableModel) model).model : (ListTableModel) model;
      this.supplier = supplier;
      this.table = new JTable(model);
      // Pressing OK while a cell is being edited keeps what was typed.
      this.table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
      this.table.setFillsViewportHeight(true);
      this.table.setPreferredScrollableViewportSize(new Dimension(400, 150));
      if (supplier != null) {
         this.table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
               if (event.getClickCount() == 2) {
                  TablePanelBuilder.this.edit();
               }
            }
         });
      }
   }

   public void setBlurb(String blurb) {
      this.blurb = blurb;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setTableHeight(int height) {
      this.table.setPreferredScrollableViewportSize(new Dimension(this.table.getPreferredScrollableViewportSize().width, height));
   }

   public void layoutTable(TableLayout layout) {
      layout.layout(this.table);
   }

   /**
    * The column whose cell is edited once Add has appended a row.
    */
   public void setEditColumn(int column) {
      this.editColumn = column;
   }

   public void setForm(AbstractSettingsFormPanel form) {
      this.form = form;
   }

   public JTable getTable() {
      return this.table;
   }

   public JPanel build() {
      JPanel panel = new JPanel(GUIUtils.columnLayout("[grow,fill]", this.title == null, true));
      if (this.blurb != null) {
         panel.add(GUIUtils.blurb(this.blurb));
      }

      panel.add(new JScrollPane(this.table), "grow");
      JPanel buttons = new JPanel(GUIUtils.rowLayout(null, true, false));
      this.addButton(buttons, "Add", event -> this.add());
      if (this.supplier != null) {
         this.addButton(buttons, "Edit", event -> this.edit());
      }

      this.addButton(buttons, "Remove", event -> this.remove());
      panel.add(buttons);
      if (this.title != null) {
         panel.setBorder(GUIUtils.titledBorder(this.title));
      }

      return panel;
   }

   private void addButton(JPanel panel, String text, ActionListener listener) {
      JButton button = new JButton(text);
      // A click leaves the focus where it is, so the cell that Add starts editing keeps it.
      button.setRequestFocusEnabled(false);
      button.addActionListener(listener);
      panel.add(button);
   }

   /**
    * A row from the form is added only when the form was saved.
    */
   void add() {
      if (this.table.isEditing()) {
         this.table.getCellEditor().stopCellEditing();
      }

      if (this.supplier != null) {
         Object row = this.supplier.get();
         this.form.setValue(row);
         if (this.form.showDialog()) {
            this.rows.addRow(row);
         }
      } else {
         this.rows.addRow(this.rows.newRow());
         int row = this.rows.getRowCount() - 1;
         this.table.changeSelection(row, Math.max(this.editColumn, 0), false, false);
         if (this.editColumn >= 0) {
            // The table keeps the focus and hands the keys on to the editor, so Tab moves on.
            this.table.editCellAt(row, this.editColumn);
            this.table.requestFocusInWindow();
         }
      }
   }

   void edit() {
      int row = this.table.getSelectedRow();
      if (row >= 0) {
         this.form.setValue(this.rows.getRow(row));
         if (this.form.showDialog()) {
            this.rows.fireTableRowsUpdated(row, row);
         }
      }
   }

   void remove() {
      if (this.table.isEditing()) {
         this.table.getCellEditor().cancelCellEditing();
      }

      int[] selected = this.table.getSelectedRows();
      for (int i = selected.length - 1; i >= 0; --i) {
         this.rows.removeRow(selected[i]);
      }
   }
}
