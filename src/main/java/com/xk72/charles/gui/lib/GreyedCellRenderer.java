/*
 * Wraps the table's current renderer for one column class and enables or disables each rendered
 * cell to match the table.
 */
package com.xk72.charles.gui.lib;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a column class greyed while its table is disabled.
 */
public class GreyedCellRenderer implements TableCellRenderer {
   private final TableCellRenderer renderer;

   private GreyedCellRenderer(TableCellRenderer renderer) {
      this.renderer = renderer;
   }

   public static void install(JTable table, Class<?> columnClass) {
      // Takes the table's current default for the class first, so the look of that renderer is
      // kept and only its enabled state changes.
      table.setDefaultRenderer(columnClass, new GreyedCellRenderer(table.getDefaultRenderer(columnClass)));
   }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
      Component component = this.renderer.getTableCellRendererComponent(table, value, selected, focused, row, column);
      // Runs on every paint, so disabling the table greys the cells at the next repaint.
      component.setEnabled(table.isEnabled());
      return component;
   }
}
