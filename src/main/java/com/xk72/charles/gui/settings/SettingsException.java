package com.xk72.charles.gui.settings;

/**
 * A value that cannot be saved, and the name of its field.
 */
public class SettingsException extends Exception {
   private final String field;

   public SettingsException(String field, String message) {
      super(message);
      this.field = field;
   }

   public String getField() {
      return this.field;
   }
}
