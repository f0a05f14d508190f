package com.xk72.charles.gui.settings;

import com.xk72.charles.config.RemoteControlConfiguration.User;
import com.xk72.charles.gui.lib.ListTableModel;

import java.util.List;

class RemoteControlSettingsPanel$RemoteControlTableModel extends ListTableModel<User> {

   RemoteControlSettingsPanel$RemoteControlTableModel(RemoteControlSettingsPanel outer, List<User> users) {
      super(users, "Username", "Password");
   }

   public Object getValueAt(int row, int column) {
      User user = this.rows.get(row);
      return column == 0 ? user.getUsername() : user.getPassword();
   }

   public void setValueAt(Object value, int row, int column) {
      User user = this.rows.get(row);
      if (column == 0) {
         user.setUsername((String) value);
      } else {
         user.setPassword((String) value);
      }
   }

   public User newRow() {
      return new User();
   }
}
