/*
 * Drives the external proxy panel across several protocol rows. It checks that each row keeps its
 * own host, port and authentication while the user moves between rows, and that the enable box
 * greys and restores the form. It also checks that nothing reaches the live configuration until
 * the dialog's OK writes it all.
 */
package com.xk72.charles.gui.settings;

import static com.xk72.charles.gui.settings.Gui.*;
import static org.junit.Assert.*;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.config.ExternalProxyConfiguration;
import com.xk72.charles.config.ExternalProxyConfiguration.MutableExternalProxyConfigurationImpl;

import java.awt.Frame;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.Test;

public class ExternalProxySettingsTest {

   private static void select(ExternalProxySettingsPanel panel, int row) throws Exception {
      // The selection changes on the event thread and the call waits for it, so the table's
      // listener has loaded that protocol into the form before the next assertion.
      edt(() -> panel.protocolsTable.setRowSelectionInterval(row, row));
   }

   @Test
   public void eachProtocolKeepsItsOwnProxyUntilOkSavesThemAll() throws Exception {
      ExternalProxySettingsPanel panel = new ExternalProxySettingsPanel();
      SettingsDialog dialog = new SettingsDialog((Frame) null, panel);
      open(dialog);
      assertFalse(panel.fProxyHost.isEnabled());
      click(panel, "Use External Proxy Servers");
      assertTrue(panel.fProxyHost.isEnabled());
      // Username stays disabled until Requires Authentication is ticked.
      assertFalse(panel.fProxyUsername.isEnabled());
      edt(() -> {
         panel.protocolsTable.setValueAt(true, 0, 0);
         panel.fProxyHost.setText("proxy.example.com");
         // The text 80a is not a number. Moving away and back shows an empty port, and the saved
         // port is 0, so a bad port does not block the save.
         panel.fProxyPort.setText("80a");
         panel.bRequiresAuthentication.setSelected(true);
         panel.fProxyUsername.setText("bob");
         panel.fProxyPassword.setText("secret");
      });
      // Domain is enabled here on row 0 but stays disabled on row 2 with authentication on, so
      // whether it is available depends on the protocol.
      assertTrue(panel.fProxyDomain.isEnabled());
      select(panel, 1);
      // The newly selected row shows its own empty host, not the text typed for row 0.
      assertEquals("", panel.fProxyHost.getText());
      edt(() -> {
         panel.fProxyHost.setText("secure.example.com");
         panel.fProxyPort.setText("8443");
      });
      select(panel, 0);
      assertEquals("proxy.example.com", panel.fProxyHost.getText());
      assertEquals("", panel.fProxyPort.getText());
      assertEquals("bob", panel.fProxyUsername.getText());
      select(panel, 2);
      edt(() -> panel.bRequiresAuthentication.setSelected(true));
      assertTrue(panel.fProxyUsername.isEnabled());
      assertFalse(panel.fProxyDomain.isEnabled());
      List<JTextArea> areas = all(panel, JTextArea.class);
      // The last text area holds the bypass list. The saved result shows that commas, spaces and
      // newlines all split entries, giving three domains.
      edt(() -> areas.get(areas.size() - 1).setText("localhost, *.internal\nintranet"));
      // Before OK, the live configuration still has http disabled.
      assertFalse(CharlesContext.getInstance().getConfiguration().getExternalProxyConfiguration().getConfiguration("http").isEnabled());

      // Unticking greys both the form and the protocol table. Ticking again before OK means the
      // saved configuration is enabled.
      click(panel, "Use External Proxy Servers");
      assertFalse(panel.fProxyHost.isEnabled());
      assertFalse(panel.protocolsTable.isEnabled());
      click(panel, "Use External Proxy Servers");
      click(dialog, "OK");
      gone(dialog);
      ExternalProxyConfiguration saved = saved().getExternalProxyConfiguration();
      assertTrue(saved.isEnabled());
      assertArrayEquals(new String[]{"localhost", "*.internal", "intranet"}, saved.getBypassDomains());
      // Rows 0, 1 and 2 are read back here as http, https and socks, which pins down the order of
      // the protocol table.
      MutableExternalProxyConfigurationImpl http = saved.getConfiguration("http");
      assertTrue(http.isEnabled());
      assertEquals("proxy.example.com", http.getHost());
      assertEquals(0, http.getPort());
      assertEquals("secret", http.getPassword());
      assertEquals(8443, saved.getConfiguration("https").getPort());
      assertTrue(saved.getConfiguration("socks").isRequiresAuthentication());
   }
}
