package com.xk72.charles.gui.settings;

import com.xk72.charles.gui.lib.PackAwareJDialog;

import java.awt.Dialog;

/**
 * Help dialog capped at 450 pixels tall after packing, then placed relative to outer.dialog.
 */
class HelpDialog extends PackAwareJDialog {
   final HelpListener outer;

   HelpDialog(
      final HelpListener outer,
      Dialog dialog,
      String title
   ) {
      super(dialog, title);
      this.outer = outer;
   }

   protected void packed() {
      if (this.getHeight() > 450) {
         this.setSize(this.getWidth(), 450);
      }

      this.setLocationRelativeTo(this.outer.dialog);
   }
}
