/*
 * Sets up a TablePanelBuilder over a copy of the given locations, with four text columns edited in
 * place; the caller reads the edited list back through getModel().getRows().
 */
package com.xk72.charles.gui.lib;

import com.xk72.charles.lib.Location;

import java.util.List;

/**
 * A table of locations edited in place. Add starts on the host.
 */
public class LocationTablePanelBuilder extends TablePanelBuilder {

   public LocationTablePanelBuilder(List<Location> locations) {
      super(new ListTableModel<Location>(locations, "Protocol", "Host", "Port", "Path") {
         public Object getValueAt(int row, int column) {
            Location location = this.rows.get(row);
            // Columns 0 to 3 are protocol, host, port and path; any other index falls through to
            // path.
            return switch (column) {
               case 0 -> location.getProtocol();
               case 1 -> location.getHost();
               case 2 -> location.getPort();
               default -> location.getPath();
            };
         }

         public void setValueAt(Object value, int row, int column) {
            Location location = this.rows.get(row);
            switch (column) {
               // The casts assume the table's default text editor, which hands back Strings.
               case 0 -> location.setProtocol((String) value);
               case 1 -> location.setHost((String) value);
               case 2 -> location.setPort((String) value);
               default -> location.setPath((String) value);
            }
         }

         public Location newRow() {
            return new Location();
         }
      });
      // After Add appends a row, editing opens on its host cell, column 1.
      this.setEditColumn(1);
   }

   public ListTableModel<Location> getModel() {
      // The cast holds because the constructor passed a ListTableModel straight to the table.
      return (ListTableModel<Location>) this.getTable().getModel();
   }
}
