/*
 * Loads the proxy settings of the chosen protocol row into the form, then refreshes which fields
 * are enabled.
 */
package com.xk72.charles.gui.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the proxy of the selected protocol.
 */
class ProtocolSelectionListener implements ListSelectionListener {
   private final ExternalProxySettingsPanel panel;

   ProtocolSelectionListener(ExternalProxySettingsPanel panel) {
      this.panel = panel;
   }

   public void valueChanged(ListSelectionEvent event) {
      int row = this.panel.protocolsTable.getSelectedRow();
      // A cleared selection reports -1, and the form then keeps showing the last protocol.
      if (row >= 0) {
         this.panel.showProxyConfig(row);
         this.panel.updateForm();
      }
   }
}
