/*
 * Settings panel for external proxy servers, one per protocol: HTTP, HTTPS and SOCKS. The
 * constructor takes a mutable copy of each protocol's configuration into configs, indexed the same
 * way as the protocols array. The table ticks enable each copy, and a single editor form shows one
 * copy at a time. showProxyConfig first commits the form into the copy being edited, then loads
 * the chosen one. save commits once more, writes every copy back together with the master switch
 * and bypass list, and calls the proxy manager's i().
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.config.ExternalProxyConfiguration;
import com.xk72.charles.config.ExternalProxyConfiguration.MutableExternalProxyConfigurationImpl;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.GreyedCellRenderer;
import com.xk72.charles.lib.HostLists;

import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import net.miginfocom.swing.MigLayout;

public class ExternalProxySettingsPanel extends SettingsPanel
{
    public ExternalProxySettingsPanel() {
        super(CharlesContext.getInstance().getBundle().getString("settings.externalproxy.name"));
        this.lProxyHeading = new JLabel();
        this.fProxyHost = new JTextField(10);
        this.fProxyPort = new JTextField(4);
        this.bRequiresAuthentication = new JCheckBox("Proxy server requires a password");
        this.lProxyDomain = new JLabel("Domain:");
        this.lProxyUsername = new JLabel("Username:");
        this.lProxyPassword = new JLabel("Password:");
        this.fProxyDomain = new JTextField(10);
        this.fProxyUsername = new JTextField(10);
        this.fProxyPassword = new JPasswordField(10);
        this.lExternalProxyBypass = new JLabel("Bypass external proxies for the following Hosts:");
        this.fExternalProxyBypass = new JTextArea(4, 20);
        this.bEnabled = new JCheckBox("Use External Proxy Servers");
        this.lProtocolsTable = new JLabel("Select a protocol to configure:");
        this.lProxyEditorHelp = GUIUtils.wrappedLabel("The domain field is only required for Windows authentication (NTLM).");

        this.setHelp(CharlesContext.getInstance().getBundle().getString("settings.externalproxy.help"));
        final ExternalProxyConfiguration externalProxyConfiguration = ctx.getConfiguration().getExternalProxyConfiguration();
        // configs[i] belongs to protocols[i]; the table, labels and domain flags all index by the
        // same position.
        this.configs = new MutableExternalProxyConfigurationImpl[ExternalProxySettingsPanel.protocols.length];
        for (int i = 0; i < ExternalProxySettingsPanel.protocols.length; ++i) {
            // Edits go to these mutable copies and reach the live configuration only in save.
            this.configs[i] = externalProxyConfiguration.getConfiguration(ExternalProxySettingsPanel.protocols[i]).getMutable();
        }
        this.bEnabled.setSelected(externalProxyConfiguration.isEnabled());
        // The bypass hosts are shown as joined text; save splits that text back into a list with
        // HostLists.split.
        this.fExternalProxyBypass.setText(HostLists.join(externalProxyConfiguration.getBypassDomains()));
        this.bEnabled.addActionListener(new ProxyEnabledListener(this));
        this.protocolsTable = new JTable(new ProxyTypesTableModel(this));
        this.protocolsTable.setPreferredScrollableViewportSize(new Dimension(100, 50));
        // A null header hides the column titles; the table shows only ticks and protocol names.
        this.protocolsTable.setTableHeader(null);
        this.protocolsTable.setRowSelectionAllowed(true);
        // At most one protocol row is selected at a time.
        this.protocolsTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.protocolsTable.setShowGrid(false);
        // Column 0 holds the enabled tick box, so it is kept narrow.
        this.protocolsTable.getColumnModel().getColumn(0).setMaxWidth(30);
        this.protocolsTable.getSelectionModel().addListSelectionListener(new ProtocolSelectionListener(this));
        // Both column classes get the greyed renderer so the whole table can look disabled when
        // the master switch is off.
        GreyedCellRenderer.install(this.protocolsTable, String.class);
        GreyedCellRenderer.install(this.protocolsTable, Boolean.class);
        this.bRequiresAuthentication.addChangeListener(new AuthenticationListener(this));

        // Two growing columns, 20 units apart: the protocol list on the left and the proxy editor
        // on the right. The bypass label and area span both columns below them.
        this.setLayout(new MigLayout("wrap, fill", "[grow, fill]20lp[grow, fill]", "[]u[grow,fill]u[]r[]"));
        this.add(this.bEnabled, "span");
        final JPanel panel;
        (panel = new JPanel(new MigLayout("wrap, fill, ins 0", "[fill, grow]", "[]r[fill, grow]"))).add(this.lProtocolsTable);
        panel.add(new JScrollPane(this.protocolsTable));
        this.add(panel);

        final JPanel proxyPanel;
        (proxyPanel = new JPanel(new MigLayout("wrap, fill, ins 0", "[]r[grow,fill]", "[][][][][]"))).add(this.lProxyHeading, "span");
        proxyPanel.add(this.fProxyHost, "split 3,span,gapafter 5,grow 1");
        proxyPanel.add(new JLabel(":"), "gapafter 5");
        proxyPanel.add(this.fProxyPort);
        proxyPanel.add(this.bRequiresAuthentication, "span");
        proxyPanel.add(this.lProxyDomain, "label");
        proxyPanel.add(this.fProxyDomain);
        proxyPanel.add(this.lProxyUsername, "label");
        proxyPanel.add(this.fProxyUsername);
        proxyPanel.add(this.lProxyPassword, "label");
        proxyPanel.add(this.fProxyPassword);
        proxyPanel.add(this.lProxyEditorHelp, "span, grow");
        this.add(proxyPanel);

        this.add(this.lExternalProxyBypass, "span");
        this.add(this.fExternalProxyBypass, "span");

        // updateForm sets the enabled states from the loaded master switch before row 0, HTTP, is
        // selected as the starting selection.
        this.updateForm();
        this.protocolsTable.getSelectionModel().setSelectionInterval(0, 0);
    }

    public static void main(final String[] args) {
        new ExternalProxySettingsPanel().test();
    }

    /**
     * Derives every widget's enabled state from the master switch, the authentication tick and
     * showDomainEditor.
     */
    protected void updateForm() {
        final boolean selected = this.bEnabled.isSelected();
        this.lExternalProxyBypass.setEnabled(selected);
        this.fExternalProxyBypass.setEnabled(selected);
        this.lProtocolsTable.setEnabled(selected);
        this.protocolsTable.setEnabled(selected);
        this.lProxyHeading.setEnabled(selected);
        this.fProxyHost.setEnabled(selected);
        this.fProxyPort.setEnabled(selected);
        this.bRequiresAuthentication.setEnabled(selected);
        // Login fields need both the master switch and the authentication tick.
        final boolean loginEnabled = selected && this.bRequiresAuthentication.isSelected();
        // The domain widgets also need showDomainEditor. For example, with SOCKS shown
        // (domainEditable[2] is false), the switch on and authentication ticked, username and
        // password are enabled but domain stays disabled.
        this.lProxyDomain.setEnabled(this.showDomainEditor && loginEnabled);
        this.lProxyUsername.setEnabled(loginEnabled);
        this.lProxyPassword.setEnabled(loginEnabled);
        this.fProxyDomain.setEnabled(this.showDomainEditor && loginEnabled);
        this.fProxyUsername.setEnabled(loginEnabled);
        this.fProxyPassword.setEnabled(loginEnabled);
        this.lProxyEditorHelp.setEnabled(this.showDomainEditor && loginEnabled);
    }

    /**
     * n indexes the protocol arrays, 0 to 2.
     */
    void showProxyConfig(final int n) {
        // Commits the form into the previous copy before the fields are overwritten; otherwise
        // typed changes would be lost when switching rows.
        this.commitEditor();
        this.lProxyHeading.setText(ExternalProxySettingsPanel.serverLabels[n]);
        final MutableExternalProxyConfigurationImpl editingConfig = this.configs[n];
        this.fProxyHost.setText(editingConfig.getHost());
        // A port of 0 or below shows as an empty field rather than "0".
        this.fProxyPort.setText(editingConfig.getPort() > 0 ? ("" + editingConfig.getPort()) : "");
        this.bRequiresAuthentication.setSelected(editingConfig.isRequiresAuthentication());
        this.fProxyDomain.setText(editingConfig.getDomain());
        this.fProxyUsername.setText(editingConfig.getUsername());
        this.fProxyPassword.setText(editingConfig.getPassword());
        // This only records the flag; the domain widgets change when updateForm next runs.
        this.showDomainEditor = ExternalProxySettingsPanel.domainEditable[n];
        // Assigned last, so the commitEditor call above still targets the previously shown copy.
        this.editingConfig = editingConfig;
    }

    final void commitEditor() {
        // Null until the first protocol is shown, so nothing is committed before then.
        if (this.editingConfig != null) {
            this.editingConfig.setHost(this.fProxyHost.getText());
            try {
                this.editingConfig.setPort(Integer.parseInt(this.fProxyPort.getText()));
            }
            catch (Exception ex) {
                this.editingConfig.setPort(0);
            }
            this.editingConfig.setRequiresAuthentication(this.bRequiresAuthentication.isSelected());
            this.editingConfig.setDomain(this.fProxyDomain.getText());
            this.editingConfig.setUsername(this.fProxyUsername.getText());
            // The password field returns a char array, which is turned into a String for the
            // configuration.
            this.editingConfig.setPassword(new String(this.fProxyPassword.getPassword()));
        }
    }

    public boolean save() {
        // Commits the protocol currently on screen, whose edits exist only in the fields until
        // now.
        this.commitEditor();
        final ExternalProxyConfiguration externalProxyConfiguration = ctx.getConfiguration().getExternalProxyConfiguration();
        for (int i = 0; i < ExternalProxySettingsPanel.protocols.length; ++i) {
            // Each copy is written back under its protocol name, whether or not its row was ever
            // selected.
            externalProxyConfiguration.setConfiguration(ExternalProxySettingsPanel.protocols[i], this.configs[i]);
        }
        externalProxyConfiguration.setEnabled(this.bEnabled.isSelected());
        externalProxyConfiguration.setBypassDomains(HostLists.split(this.fExternalProxyBypass.getText()));
        // The proxy manager's i() is called only after all settings have been written.
        ctx.getProxyManager().i();
        return true;
    }

    /**
     * Four parallel arrays indexed by protocol position: key, table name, editor heading, and
     * whether the domain field applies.
     */
    final static String[] protocols = { "http", "https", "socks" };
    final static String[] protocolNames = { "Web Proxy (HTTP)", "Secure Web Proxy (HTTPS)", "SOCKS Proxy" };
    final static String[] serverLabels = { "Web Proxy Server", "Secure Web Proxy Server", "SOCKS Proxy Server" };
    final static boolean[] domainEditable = { true, true, false };
    /**
     * Mutable working copies, one per protocol, edited until save.
     */
    MutableExternalProxyConfigurationImpl[] configs;
    /**
     * The copy the editor fields currently belong to, or null before any protocol is shown.
     */
    MutableExternalProxyConfigurationImpl editingConfig;
    JLabel lProxyHeading;
    JTextField fProxyHost;
    JTextField fProxyPort;
    JCheckBox bRequiresAuthentication;
    JLabel lProxyDomain;
    JLabel lProxyUsername;
    JLabel lProxyPassword;
    JTextField fProxyDomain;
    JTextField fProxyUsername;
    JPasswordField fProxyPassword;
    private JLabel lExternalProxyBypass;
    private JTextArea fExternalProxyBypass;
    private JCheckBox bEnabled;
    private JLabel lProtocolsTable;
    JTable protocolsTable;
    JTextArea lProxyEditorHelp;
    /**
     * Domain flag of the protocol shown; read by updateForm.
     */
    boolean showDomainEditor;

    /**
     * A row a protocol: its tick, which is the enabled flag of the copy being edited, and its name.
     */
    static class ProxyTypesTableModel extends AbstractTableModel {
        private final ExternalProxySettingsPanel outer;

        ProxyTypesTableModel(ExternalProxySettingsPanel outer) {
            this.outer = outer;
        }

        public int getRowCount() {
            return ExternalProxySettingsPanel.protocols.length;
        }

        public int getColumnCount() {
            return 2;
        }

        public Class<?> getColumnClass(int column) {
            return column == 0 ? Boolean.class : String.class;
        }

        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }

        public Object getValueAt(int row, int column) {
            // Column 0 reads the copy's enabled flag, autoboxed to Boolean to match
            // getColumnClass.
            return column == 0 ? this.outer.configs[row].isEnabled() : ExternalProxySettingsPanel.protocolNames[row];
        }

        public void setValueAt(Object value, int row, int column) {
            // Only column 0 is editable, so the value here is the Boolean from the tick box and
            // goes to the matching copy.
            this.outer.configs[row].setEnabled((Boolean) value);
        }
    }
}
