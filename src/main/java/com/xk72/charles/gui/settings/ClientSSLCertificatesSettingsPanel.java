package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.config.ClientSSLCertificatesConfiguration;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.ReadOnlyTableModel;
import com.xk72.charles.gui.lib.TablePanelBuilder;

/**
 * Lists client SSL certificates. Each row is edited in a MyFormPanel, and the whole list is
 * written back in save().
 */
public class ClientSSLCertificatesSettingsPanel extends SettingsPanel {
    private ClientSSLCertificatesSettingsPanel$MyTableModel tableModel;

    public static void main(String[] args) {
        new ClientSSLCertificatesSettingsPanel().test();
    }

    public ClientSSLCertificatesSettingsPanel() {
        // The title, help and blurb all come from settings.clientSSLCertificates.* keys in the
        // resource bundle.
        super(CharlesContext.getInstance().getBundle().getString("settings.clientSSLCertificates.name"));
        setHelp(CharlesContext.getInstance().getBundle().getString("settings.clientSSLCertificates.help"));
        ClientSSLCertificatesConfiguration configuration = CharlesContext.getInstance().getConfiguration().getClientSSLCertificatesConfiguration();

        setLayout(GUIUtils.settingsLayout());

        add(GUIUtils.blurb(CharlesContext.getInstance().getBundle().getString("settings.clientSSLCertificates.blurb")));

        tableModel = new ClientSSLCertificatesSettingsPanel$MyTableModel(this, configuration.getCertificates());
        TablePanelBuilder listPanelBuilder = new TablePanelBuilder(new ReadOnlyTableModel(tableModel), new NewCertificateSupplier(this));
        // The form gets this panel twice: once as its owner and once as its parent Component.
        listPanelBuilder.setForm(new ClientSSLCertificatesSettingsPanel$MyFormPanel(this, this));
        listPanelBuilder.setTitle("Certificates");
        listPanelBuilder.setTableHeight(100);

        add(listPanelBuilder.build());
    }

    /**
     * Replaces the configured certificates with the table rows. Always returns true.
     */
    public boolean save() {
        ClientSSLCertificatesConfiguration configuration = CharlesContext.getInstance().getConfiguration().getClientSSLCertificatesConfiguration();
        configuration.setCertificates(tableModel.getRows());
        return true;
    }
}
