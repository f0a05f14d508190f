/*
 * Forwards each action event from the control it is attached to on to the panel's
 * updateAnonymousAccess, and keeps no state of its own.
 */
package com.xk72.charles.gui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Anonymous access follows the Enable box.
 */
class AnonymousAccessListener implements ActionListener {
   private final RemoteControlSettingsPanel panel;

   AnonymousAccessListener(RemoteControlSettingsPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent event) {
      this.panel.updateAnonymousAccess();
   }
}
