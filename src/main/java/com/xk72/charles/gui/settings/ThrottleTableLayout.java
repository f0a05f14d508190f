/*
 * Table layout for the throttle table, which sets the columns through TableUtils.setColumnWidths
 * using the values 1, 2 and 5.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.gui.lib.TableLayout;
import com.xk72.charles.gui.lib.TableUtils;

import javax.swing.JTable;

final class ThrottleTableLayout implements TableLayout
{
    private ThrottleSettingsPanel throttleSettingsPanel;

    ThrottleTableLayout(ThrottleSettingsPanel throttleSettingsPanel) {
    }

    // Applies the column layout of the throttle table
    public final void layout(JTable table) {
        TableUtils.setColumnWidths(table, new int[]{1, 2}, 5);
    }
}
