package com.xk72.charles.gui.settings;

import com.xk72.charles.config.ClientSSLCertificatesConfiguration.ClientSSLCertificate;
import com.xk72.charles.gui.lib.AbstractSettingsFormPanel;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.LocationField;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Editor for one client certificate: a host field and a PKCS#12 file path. The fields reach the
 * certificate object only in save().
 */
class ClientSSLCertificatesSettingsPanel$MyFormPanel extends AbstractSettingsFormPanel {
    private ClientSSLCertificate value;
    JTextField certificatePath;
    private LocationField source;
    final ClientSSLCertificatesSettingsPanel settingsPanel;

    public ClientSSLCertificatesSettingsPanel$MyFormPanel(final ClientSSLCertificatesSettingsPanel settingsPanel, final Component c) {
        super("Edit Client SSL Certificate", c);
        this.settingsPanel = settingsPanel;
        this.setHelp(ctx.getBundle().getString("settings.clientSSLCertificates.editor.help"));
        this.setLayout(GUIUtils.columnLayout(null, false, false));

        this.source = new LocationField("Host", false, false);
        this.add(this.source.getComponent());

        this.certificatePath = new JTextField(30);
        final JButton button = new JButton("Choose");
        final JPanel panel = new JPanel(new MigLayout("wrap,fill", "[label][fill,grow][]"));
        panel.add(new JLabel("PKCS#12 File:"));
        panel.add(this.certificatePath);
        panel.add(button, "wmin button");
        panel.setBorder(GUIUtils.titledBorder("Certificate"));
        this.add(panel);

        final String string = ctx.getBundle().getString("settings.clientSSLCertificates.editor.blurb");
        // The blurb row is added only when the bundle string is present and non-empty.
        if (string != null && string.length() > 0) {
            this.add(GUIUtils.wrappedLabel(string), "span,left,growx");
        }
        button.addActionListener(new ChooseCertificateListener(this, settingsPanel));
    }

    /**
     * Keeps a reference to the certificate and loads its fields. value must not be null, because
     * getLocation() is called on it.
     */
    public void setValue(final ClientSSLCertificate value) {
        this.value = value;
        this.source.setLocation(value.getLocation());
        this.certificatePath.setText(value.getCertificatePath());
    }

    public ClientSSLCertificate getValue() {
        return this.value;
    }

    public boolean preSave() throws SettingsException {
        return super.preSave();
    }

    /**
     * Writes into the certificate given to setValue. Before any setValue, value is null and this
     * throws NullPointerException.
     */
    public boolean save() {
        this.value.setLocation(this.source.getLocation());
        this.value.setCertificatePath(this.certificatePath.getText());
        return true;
    }

    /**
     * Untyped overload. Anything that is not a ClientSSLCertificate throws ClassCastException
     * here.
     */
    public void setValue(final Object o) {
        this.setValue((ClientSSLCertificate) o);
    }
}
