/*
 * Fixes table columns to a width counted in characters.
 */
package com.xk72.charles.gui.lib;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class TableUtils {

   /**
    * Gives each of the columns the width of chars characters.
    */
   public static void setColumnWidths(JTable table, int[] columns, int chars) {
      // For example, 5 chars at 7 pixels a digit with 1 pixel spacing gives 35 + 2 + 4 = 41
      // pixels.
      int width = chars * table.getFontMetrics(table.getFont()).charWidth('0') + 2 * table.getIntercellSpacing().width + 4;
      for (int column : columns) {
         TableColumn tableColumn = table.getColumnModel().getColumn(column);
         tableColumn.setPreferredWidth(width);
         // The max width stops these columns from growing when the table is widened.
         tableColumn.setMaxWidth(width);
      }
   }
}
