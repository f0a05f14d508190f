/*
 * Settings panel with two tick boxes for session warnings: prompt to save sessions, and warn when
 * clearing a session. Both are read from the user interface configuration when the panel is built
 * and written back on save.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.config.UserInterfaceConfiguration;
import com.xk72.charles.gui.lib.GUIUtils;

import javax.swing.JCheckBox;

public class PromptsSettingsPanel extends SettingsPanel
{
    public PromptsSettingsPanel() {
        super("Warnings");
        this.bPromptToSaveSessions = new JCheckBox("Prompt to Save Sessions");
        this.bPromptToClearSessions = new JCheckBox("Warn when Clearing Session");
        final UserInterfaceConfiguration userInterfaceConfiguration = ctx.getConfiguration().getUserInterfaceConfiguration();
        // Each box starts from its stored flag, so an unchanged save writes the same values back.
        this.bPromptToSaveSessions.setSelected(userInterfaceConfiguration.isPromptToSaveSessions());
        this.bPromptToClearSessions.setSelected(userInterfaceConfiguration.isPromptToClearSession());
        this.setLayout(GUIUtils.columnLayout(null, false, false));
        this.add(this.bPromptToSaveSessions);
        this.add(this.bPromptToClearSessions);
    }

    public static void main(final String[] args) {
        new PromptsSettingsPanel().test();
    }

    /**
     * Copies both tick states into the configuration and always reports success.
     */
    public boolean save() {
        final UserInterfaceConfiguration userInterfaceConfiguration = ctx.getConfiguration().getUserInterfaceConfiguration();
        userInterfaceConfiguration.setPromptToSaveSessions(this.bPromptToSaveSessions.isSelected());
        userInterfaceConfiguration.setPromptToClearSession(this.bPromptToClearSessions.isSelected());
        return true;
    }

    private JCheckBox bPromptToSaveSessions;
    private JCheckBox bPromptToClearSessions;
}
