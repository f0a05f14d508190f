package com.xk72.charles.gui.lib;

import javax.swing.JTable;

/**
 * Lays out the columns of a table.
 */
public interface TableLayout {
   void layout(JTable table);
}
