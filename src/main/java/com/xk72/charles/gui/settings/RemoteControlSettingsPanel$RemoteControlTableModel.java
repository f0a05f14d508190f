package com.xk72.charles.gui.settings;

import com.xk72.charles.config.RemoteControlConfiguration$User;
import com.xk72.charles.gui.lib.ListTableModel;

import java.util.List;

class RemoteControlSettingsPanel$RemoteControlTableModel extends ListTableModel<RemoteControlConfiguration$User> {

   RemoteControlSettingsPanel$RemoteControlTableModel(RemoteControlSettingsPanel outer, List<RemoteControlConfiguration$User> users) {
      super(users, "Username", "Password");
   }

   public Object getValueAt(int row, int column) {
      RemoteControlConfiguration$User user = this.rows.get(row);
      return column == 0 ? user.getUsername() : user.getPassword();
   }

   public void setValueAt(Object value, int row, int column) {
      RemoteControlConfiguration$User user = this.rows.get(row);
      if (column == 0) {
         user.setUsername((String) value);
      } else {
         user.setPassword((String) value);
      }
   }

   public RemoteControlConfiguration$User newRow() {
      return new RemoteControlConfiguration$User();
   }
}
