/*
 * Swing action that closes the help dialog passed to its constructor by disposing it whenever the
 * action fires, for example from a button.
 */
package com.xk72.charles.gui.settings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

class CloseHelpAction extends AbstractAction {
   final JDialog helpDialog;
   final HelpListener outer;

   CloseHelpAction(
      final HelpListener outer,
      JDialog helpDialog
   ) {
      super();
      this.outer = outer;
      this.helpDialog = helpDialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.helpDialog.dispose();
   }
}
