package com.xk72.charles.gui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Use External Proxy Servers" greys or enables the form.
 */
class ProxyEnabledListener implements ActionListener {
   private final ExternalProxySettingsPanel panel;

   ProxyEnabledListener(ExternalProxySettingsPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent event) {
      this.panel.updateForm();
   }
}
