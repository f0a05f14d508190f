package com.xk72.charles.gui.settings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * "requires a password" greys or enables the login fields.
 */
class AuthenticationListener implements ChangeListener {
   private final ExternalProxySettingsPanel panel;

   AuthenticationListener(ExternalProxySettingsPanel panel) {
      this.panel = panel;
   }

   public void stateChanged(ChangeEvent event) {
      this.panel.updateForm();
   }
}
