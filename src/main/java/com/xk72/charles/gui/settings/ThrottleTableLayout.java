package com.xk72.charles.gui.settings;

import com.xk72.charles.gui.lib.ai;

import javax.swing.JTable;

final class ThrottleTableLayout implements com.xk72.charles.gui.lib.b
{
    private ThrottleSettingsPanel throttleSettingsPanel;

    ThrottleTableLayout(ThrottleSettingsPanel throttleSettingsPanel) {
    }

    // Applies the column layout of the throttle table
    public final void a(JTable table) {
        ai.a(table, new int[]{1, 2}, 5);
    }
}
