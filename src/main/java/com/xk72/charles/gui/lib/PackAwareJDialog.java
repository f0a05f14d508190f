package com.xk72.charles.gui.lib;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A modal dialog that is told when it has been packed.
 */
public class PackAwareJDialog extends JDialog {

   public PackAwareJDialog(Frame frame, String title) {
      super(frame, title, true);
   }

   public PackAwareJDialog(Dialog dialog, String title) {
      super(dialog, title, true);
   }

   public void pack() {
      super.pack();
      this.packed();
   }

   protected void packed() {
   }
}
