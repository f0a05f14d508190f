/*
 * Settings panel for the list of IP addresses and subnets that may use this instance. It shows the
 * list from the access control configuration in a one-column editable table. On save it writes the
 * table rows back to that configuration.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.config.AccessControlConfiguration;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.ListTableModel;
import com.xk72.charles.gui.lib.TablePanelBuilder;

import java.util.List;

public class ACLSettingsPanel extends SettingsPanel
{
    public ACLSettingsPanel() {
        super("Access Control");
        this.setLayout(GUIUtils.settingsLayout());
        final AccessControlConfiguration aclConfiguration = ctx.getConfiguration().getAccessControlConfiguration();

        // The model is built from the configuration's current list, so the table opens with the
        // ranges already saved.
        this.aclTableModel = new ACLTableModel(this, aclConfiguration.getIpRanges());
        final TablePanelBuilder aclTablePanelBuilder;
        (aclTablePanelBuilder = new TablePanelBuilder(this.aclTableModel)).setEditColumn(0);
        aclTablePanelBuilder.getTable().setShowGrid(true);
        aclTablePanelBuilder.setBlurb("This access control list determines who can use this Charles instance. The localhost (this machine) is always included. The default access control list is empty, meaning that no one can use Charles except from this computer.\n\nIf you would like to enable other machines to connect to this Charles instance enter IP addresses below, eg. 192.168.2.35. You can also specify subnets, eg. 192.168.2.0/24, or to allow anyone to access Charles enter 0.0.0.0/0.");
        this.add(aclTablePanelBuilder.build());
    }

    public static void main(final String[] args) {
        new ACLSettingsPanel().test();
    }

    public boolean save() {
        // Rows are stored exactly as typed, with no parsing of addresses or subnets here; the
        // proxy manager's d() is called after the store, and the method then reports success.
        ctx.getConfiguration().getAccessControlConfiguration().setIpRanges(this.aclTableModel.getRows());
        ctx.getProxyManager().d();
        return true;
    }

    private ACLTableModel aclTableModel;

    /**
     * One column: the IP address or subnet of each row.
     */
    static class ACLTableModel extends ListTableModel<String> {

        ACLTableModel(ACLSettingsPanel outer, List<String> ipRanges) {
            super(ipRanges, "IP Range");
        }

        /**
         * The column index is ignored because the model has a single column, so any column maps to
         * the row's string.
         */
        public Object getValueAt(int row, int column) {
            return this.rows.get(row);
        }

        public void setValueAt(Object value, int row, int column) {
            this.rows.set(row, (String) value);
        }

        /**
         * A newly added row starts as an empty string that the user then fills in through the edit
         * column.
         */
        public String newRow() {
            return "";
        }
    }
}
