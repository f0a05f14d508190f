/*
 * Settings panel for client SSL certificates, each pairing a host location with a PKCS#12 file
 * path. The certificates from configuration are shown in a two-column table wrapped in
 * ReadOnlyTableModel. New entries come from NewCertificateSupplier, and rows are changed through
 * the MyFormPanel form set on the builder. The form writes edits straight into the certificate
 * object it was given. The panel's save then writes the whole row list back to the configuration.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.config.ClientSSLCertificatesConfiguration;
import com.xk72.charles.config.ClientSSLCertificatesConfiguration.ClientSSLCertificate;
import com.xk72.charles.gui.lib.AbstractSettingsFormPanel;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.ListTableModel;
import com.xk72.charles.gui.lib.LocationField;
import com.xk72.charles.gui.lib.ReadOnlyTableModel;
import com.xk72.charles.gui.lib.TablePanelBuilder;

import java.awt.Component;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class ClientSSLCertificatesSettingsPanel extends SettingsPanel {
    private MyTableModel tableModel;

    public static void main(String[] args) {
        new ClientSSLCertificatesSettingsPanel().test();
    }

    public ClientSSLCertificatesSettingsPanel() {
        super(CharlesContext.getInstance().getBundle().getString("settings.clientSSLCertificates.name"));
        setHelp(CharlesContext.getInstance().getBundle().getString("settings.clientSSLCertificates.help"));
        ClientSSLCertificatesConfiguration configuration = CharlesContext.getInstance().getConfiguration().getClientSSLCertificatesConfiguration();

        setLayout(GUIUtils.settingsLayout());

        add(GUIUtils.blurb(CharlesContext.getInstance().getBundle().getString("settings.clientSSLCertificates.blurb")));

        tableModel = new MyTableModel(this, configuration.getCertificates());
        // The table model is wrapped before it reaches the builder, and the builder is also given
        // the supplier that makes new certificates.
        TablePanelBuilder listPanelBuilder = new TablePanelBuilder(new ReadOnlyTableModel(tableModel), new NewCertificateSupplier(this));
        listPanelBuilder.setForm(new MyFormPanel(this, this));
        listPanelBuilder.setTitle("Certificates");
        listPanelBuilder.setTableHeight(100);

        add(listPanelBuilder.build());
    }

    public boolean save() {
        ClientSSLCertificatesConfiguration configuration = CharlesContext.getInstance().getConfiguration().getClientSSLCertificatesConfiguration();
        // The rows are the same certificate objects that MyFormPanel.save has already changed in
        // place, so form edits reach configuration only through this call.
        configuration.setCertificates(tableModel.getRows());
        return true;
    }

    static class MyTableModel extends ListTableModel<ClientSSLCertificate> {

        MyTableModel(ClientSSLCertificatesSettingsPanel outer, List<ClientSSLCertificate> certificates) {
            super(certificates, "Host", "File");
        }

        public Object getValueAt(int row, int column) {
            ClientSSLCertificate certificate = this.rows.get(row);
            // Column 0 gives the host location; every other column index falls through to the
            // certificate path.
            return column == 0 ? certificate.getLocation() : certificate.getCertificatePath();
        }
    }

    /**
     * Editor form for one certificate. setValue must come before save, because save writes into
     * the object that setValue stored.
     */
    static class MyFormPanel extends AbstractSettingsFormPanel {
        private ClientSSLCertificate value;
        JTextField certificatePath;
        private LocationField source;
        final ClientSSLCertificatesSettingsPanel settingsPanel;

        public MyFormPanel(final ClientSSLCertificatesSettingsPanel settingsPanel, final Component parent) {
            super("Edit Client SSL Certificate", parent);
            this.settingsPanel = settingsPanel;
            this.setHelp(ctx.getBundle().getString("settings.clientSSLCertificates.editor.help"));
            // The host field sits above the certificate row, and the blurb is added below them.
            this.setLayout(GUIUtils.columnLayout(null, false, false));

            this.source = new LocationField("Host", false, false);
            this.add(this.source.getComponent());

            this.certificatePath = new JTextField(30);
            final JButton button = new JButton("Choose");
            // Three columns: the label, a field that grows to fill the width, and the Choose
            // button.
            final JPanel panel = new JPanel(new MigLayout("wrap,fill", "[label][fill,grow][]"));
            panel.add(new JLabel("PKCS#12 File:"));
            panel.add(this.certificatePath);
            // The button is held to at least a standard button width.
            panel.add(button, "wmin button");
            panel.setBorder(GUIUtils.titledBorder("Certificate"));
            this.add(panel);

            final String blurb = ctx.getBundle().getString("settings.clientSSLCertificates.editor.blurb");
            // The blurb is optional, so a missing or empty resource string adds no label.
            if (blurb != null && blurb.length() > 0) {
                this.add(GUIUtils.wrappedLabel(blurb), "span,left,growx");
            }
            // The listener gets both the form and the outer panel when the button is pressed.
            button.addActionListener(new ChooseCertificateListener(this, settingsPanel));
        }

        /**
         * Copies the certificate's location and path into the fields and keeps the object itself,
         * so later saves change that same instance.
         */
        public void setValue(final ClientSSLCertificate value) {
            this.value = value;
            this.source.setLocation(value.getLocation());
            this.certificatePath.setText(value.getCertificatePath());
        }

        /**
         * Returns the stored instance, which holds the form's values only after save has run.
         */
        public ClientSSLCertificate getValue() {
            return this.value;
        }

        public boolean preSave() throws SettingsException {
            return super.preSave();
        }

        public boolean save() {
            // If value is still null because setValue was never called, this line throws a
            // NullPointerException.
            this.value.setLocation(this.source.getLocation());
            this.value.setCertificatePath(this.certificatePath.getText());
            return true;
        }

        /**
         * Untyped entry point; any argument that is not a ClientSSLCertificate fails the cast with
         * ClassCastException.
         */
        public void setValue(final Object value) {
            this.setValue((ClientSSLCertificate) value);
        }
    }
}
