/*
 * Builds a row of a label and text fields for a location and converts between those fields and a
 * Location. setLocation fills all four fields and getLocation reads all four back, whether or not
 * the protocol and path fields were added to the panel, so hidden fields still carry their text
 * through a round trip.
 */
package com.xk72.charles.gui.lib;

import com.xk72.charles.lib.Location;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * A location field: host and port, with protocol and path when asked for.
 */
public class LocationField {
   private final JPanel panel = new JPanel(new MigLayout("ins 0"));
   private final JTextField protocol = new JTextField(5);
   private final JTextField host = new JTextField(20);
   private final JTextField port = new JTextField(5);
   private final JTextField path = new JTextField(15);

   /**
    * For example, with both flags set the row reads label, protocol, ://, host, :, port, path.
    */
   public LocationField(String label, boolean showProtocol, boolean showPath) {
      this.panel.add(new JLabel(label + ":"));
      if (showProtocol) {
         this.panel.add(this.protocol);
         this.panel.add(new JLabel("://"));
      }

      this.panel.add(this.host);
      this.panel.add(new JLabel(":"));
      this.panel.add(this.port);
      if (showPath) {
         this.panel.add(this.path);
      }
   }

   public JComponent getComponent() {
      return this.panel;
   }

   /**
    * A null location throws NullPointerException at the first line.
    */
   public void setLocation(Location location) {
      this.protocol.setText(location.getProtocol());
      this.host.setText(location.getHost());
      this.port.setText(location.getPort());
      this.path.setText(location.getPath());
   }

   public Location getLocation() {
      Location location = new Location();
      location.setProtocol(this.protocol.getText());
      location.setHost(this.host.getText());
      // The port stays text, so a non-numeric entry is passed on as it is.
      location.setPort(this.port.getText());
      location.setPath(this.path.getText());
      return location;
   }
}
