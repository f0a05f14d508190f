/*
 * Drives the client SSL certificate settings through the real dialogs. It checks that Add, Edit
 * and Cancel on the certificate form change only the panel's table, and that the settings file is
 * written only when the outer dialog's OK saves.
 */
package com.xk72.charles.gui.settings;

import static com.xk72.charles.gui.settings.Gui.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class ClientSSLCertificatesTest {

   /**
    * Add and Edit open the form in a dialog of its own, so the helper waits for that window by its
    * title.
    */
   private static Window form(ClientSSLCertificatesSettingsPanel panel, String button) throws Exception {
      click(panel, button);
      return await("Edit Client SSL Certificate");
   }

   @Test
   public void rowsChangeOnlyWhenTheFormIsSavedAndThePanelWritesThem() throws Exception {
      ClientSSLCertificatesSettingsPanel panel = new ClientSSLCertificatesSettingsPanel();
      SettingsDialog dialog = new SettingsDialog((Frame) null, panel);
      open(dialog);
      JTable table = find(panel, JTable.class);
      // Deleting any earlier settings file lets the later exists check show that nothing was
      // written before the dialog's OK.
      SETTINGS.delete();

      Window form = form(panel, "Add");
      // This only asserts that the form has a Help button, since button throws when none matches.
      button(form, "Help");
      // The fields are looked up once and reused with later forms, which relies on each Add or
      // Edit showing the same text field components.
      List<JTextField> fields = all(form, JTextField.class);
      edt(() -> {
         fields.get(0).setText("secure.example.com");
         fields.get(1).setText("443");
         fields.get(2).setText("/tmp/client.p12");
      });
      click(form, "OK");
      gone(form);
      // The first column's value prints as host:port, in the form Location.toString gives when
      // there is no protocol or path.
      assertEquals("secure.example.com:443", table.getValueAt(0, 0).toString());
      assertEquals("/tmp/client.p12", table.getValueAt(0, 1));
      assertFalse(SETTINGS.exists());

      form = form(panel, "Add");
      edt(() -> fields.get(0).setText("other.example.com"));
      click(form, "Cancel");
      gone(form);
      assertEquals(1, table.getRowCount());

      edt(() -> table.setRowSelectionInterval(0, 0));
      form = form(panel, "Edit");
      assertEquals("secure.example.com", fields.get(0).getText());
      edt(() -> fields.get(1).setText("8443"));
      click(form, "OK");
      gone(form);
      assertEquals("secure.example.com:8443", table.getValueAt(0, 0).toString());

      click(dialog, "OK");
      gone(dialog);
      // saved reads the file back, showing that the edited port 8443 reached the stored
      // configuration and not only the table.
      assertEquals("secure.example.com:8443", saved().getClientSSLCertificatesConfiguration().getCertificates().get(0).getLocation().toString());
   }
}
