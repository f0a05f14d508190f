/*
 * Settings tab for the built-in web interface. Two checkboxes and an editable username/password
 * table are filled from the remote-control configuration when the panel is constructed. They are
 * written back to that same configuration object only when save() runs. Until then, table edits
 * change the User objects held in the model's rows. A listener attached to both boxes greys out
 * the anonymous-access checkbox whenever the enable checkbox is cleared.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.config.RemoteControlConfiguration;
import com.xk72.charles.config.RemoteControlConfiguration.User;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.ListTableModel;
import com.xk72.charles.gui.lib.TablePanelBuilder;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class RemoteControlSettingsPanel extends SettingsPanel {
   private JCheckBox bEnabled = new JCheckBox("Enable Web Interface");
   private JCheckBox bAllowAnonymous = new JCheckBox("Allow Anonymous Access");
   private TablePanelBuilder tUsers;
   private RemoteControlTableModel remoteControlTableModel;
   /**
    * One listener instance is shared by both checkboxes; it is built during field initialisation,
    * before the constructor body runs.
    */
   private ActionListener myEnabledActionListener = new AnonymousAccessListener(this);

   public RemoteControlSettingsPanel() {
      super("Web Interface");
      RemoteControlConfiguration remoteControlConfiguration = ctx.getConfiguration().getRemoteControlConfiguration();
      this.remoteControlTableModel = new RemoteControlTableModel(this, remoteControlConfiguration.getUsers());
      this.bEnabled.setSelected(remoteControlConfiguration.isEnabled());
      this.bAllowAnonymous.setSelected(remoteControlConfiguration.isAllowAnonymous());
      this.tUsers = new TablePanelBuilder(this.remoteControlTableModel);
      this.tUsers.setEditColumn(0);
      this.tUsers.getTable().setShowGrid(true);
      // Called before the listeners are attached, so the anonymous box's initial enabled state
      // matches the loaded setting without waiting for a click.
      this.updateAnonymousAccess();
      this.bEnabled.addActionListener(this.myEnabledActionListener);
      this.bAllowAnonymous.addActionListener(this.myEnabledActionListener);
      this.setLayout(GUIUtils.settingsLayout());
      this.add(
         GUIUtils.blurb(
            "The Web Interface lets you control Charles using your web browser. You can access the Web Interface at http://control.charles/ when Charles is running. You can enable this feature and configure access control below."
         )
      );
      this.add(this.bEnabled);
      this.add(this.bAllowAnonymous);
      JPanel panel;
      (panel = this.tUsers.build()).setBorder(GUIUtils.titledBorder("Users"));
      this.add(panel);
   }

   public static void main(String[] args) {
      (new RemoteControlSettingsPanel()).test();
   }

   /**
    * Anonymous access only matters while the interface is on, so the box is enabled exactly when
    * bEnabled is ticked; its ticked state is left untouched and is still saved.
    */
   final void updateAnonymousAccess() {
      boolean enabled = this.bEnabled.isSelected();
      this.bAllowAnonymous.setEnabled(enabled);
   }

   public boolean save() {
      RemoteControlConfiguration remoteControlConfiguration;
      (remoteControlConfiguration = ctx.getConfiguration().getRemoteControlConfiguration())
         .setEnabled(this.bEnabled.isSelected());
      remoteControlConfiguration.setAllowAnonymous(this.bAllowAnonymous.isSelected());
      // Replaces the stored user list with the model's rows; returning true lets the dialog go on
      // to the next panel.
      remoteControlConfiguration.setUsers(this.remoteControlTableModel.getRows());
      return true;
   }

   /**
    * Column 0 is the username; any other column index maps to the password.
    */
   static class RemoteControlTableModel extends ListTableModel<User> {

      RemoteControlTableModel(RemoteControlSettingsPanel outer, List<User> users) {
         super(users, "Username", "Password");
      }

      public Object getValueAt(int row, int column) {
         User user = this.rows.get(row);
         return column == 0 ? user.getUsername() : user.getPassword();
      }

      public void setValueAt(Object value, int row, int column) {
         User user = this.rows.get(row);
         if (column == 0) {
            // Values are cast to String, so the table editor must supply strings; a null value is
            // stored as null.
            user.setUsername((String) value);
         } else {
            user.setPassword((String) value);
         }
      }

      public User newRow() {
         // New rows start as a default User, with whatever name and password the User constructor
         // gives.
         return new User();
      }
   }
}
