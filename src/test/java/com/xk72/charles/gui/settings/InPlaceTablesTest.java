/*
 * Checks three settings panels whose tables are edited in place. The access control list saves the
 * rows left after Remove, the web interface keeps its users and its anonymous-access choice while
 * disabled, and throttle presets typed as text come back as integers. Each test reads its result
 * from the settings file written by the dialog's OK.
 */
package com.xk72.charles.gui.settings;

import static com.xk72.charles.gui.settings.Gui.*;
import static org.junit.Assert.*;

import com.xk72.charles.config.RemoteControlConfiguration;
import com.xk72.charles.config.ThrottleConfiguration.ThrottlePreset;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.Test;

public class InPlaceTablesTest {

   @Test
   public void accessControlKeepsTheRangesLeftAfterRemove() throws Exception {
      ACLSettingsPanel panel = new ACLSettingsPanel();
      SettingsDialog dialog = new SettingsDialog((Frame) null, panel);
      open(dialog);
      JTable table = find(panel, JTable.class);
      for (String range : new String[]{"192.168.2.35", "10.0.0.0/8", "172.16.0.0/12"}) {
         click(panel, "Add");
         // type edits the last row, which is the one Add has just appended.
         type(table, 0, range);
      }
      edt(() -> table.setRowSelectionInterval(1, 1));
      click(panel, "Remove");
      click(dialog, "OK");
      gone(dialog);
      assertEquals(Arrays.asList("192.168.2.35", "172.16.0.0/12"), saved().getAccessControlConfiguration().getIpRanges());
   }

   @Test
   public void webInterfaceKeepsAnonymousAccessWhileDisabled() throws Exception {
      RemoteControlSettingsPanel panel = new RemoteControlSettingsPanel();
      SettingsDialog dialog = new SettingsDialog((Frame) null, panel);
      open(dialog);
      AbstractButton anonymous = button(panel, "Allow Anonymous Access");
      // Anonymous access is greyed while the web interface is off.
      assertFalse(anonymous.isEnabled());
      click(panel, "Enable Web Interface");
      assertTrue(anonymous.isEnabled());
      click(panel, "Allow Anonymous Access");
      JTable table = find(panel, JTable.class);
      for (String user : new String[]{"alice", "bob"}) {
         click(panel, "Add");
         type(table, 0, user);
         type(table, 1, user + "-password");
      }
      // Turning the web interface off again greys the box but keeps its tick. Both the tick and
      // the users are still saved.
      click(panel, "Enable Web Interface");
      assertFalse(anonymous.isEnabled());
      assertTrue(anonymous.isSelected());
      click(dialog, "OK");
      gone(dialog);
      RemoteControlConfiguration saved = saved().getRemoteControlConfiguration();
      assertFalse(saved.isEnabled());
      assertTrue(saved.isAllowAnonymous());
      assertEquals("bob", saved.getUsers().get(1).getUsername());
      assertEquals("bob-password", saved.getUsers().get(1).getPassword());
   }

   @Test
   public void throttlePresetsAreSavedAsNumbers() throws Exception {
      ThrottleSettingsPanel panel = new ThrottleSettingsPanel();
      SettingsDialog dialog = new SettingsDialog((Frame) null, panel);
      open(dialog);
      JTable table = find(panel, JTable.class);
      click(panel, "Add");
      type(table, 0, "3G");
      type(table, 1, "780");
      type(table, 2, "100");
      click(panel, "Add");
      type(table, 0, "DSL");
      type(table, 1, "2000");
      // An emptied latency cell is stored as 0 by the model's setValueAt, as the last assertion
      // checks.
      type(table, 2, "");
      click(dialog, "OK");
      gone(dialog);
      List<ThrottlePreset> presets = saved().getThrottleConfiguration().getPresets();
      assertEquals(2, presets.size());
      assertEquals("3G", presets.get(0).getName());
      // The typed text 780 comes back as the int 780 because the column class is Integer.
      assertEquals(780, presets.get(0).getBandwidth());
      assertEquals(100, presets.get(0).getLatency());
      assertEquals(2000, presets.get(1).getBandwidth());
      assertEquals(0, presets.get(1).getLatency());
   }
}
