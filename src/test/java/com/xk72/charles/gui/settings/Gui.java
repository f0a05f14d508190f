package com.xk72.charles.gui.settings;

import static org.junit.Assert.assertFalse;

import com.xk72.charles.config.Configuration;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the dialogs from the test thread, as a user would, while they wait in a thread of their
 * own.
 */
class Gui {
   static final File SETTINGS = new File(System.getProperty("user.home"), ".proxy-settings");

   static {
      SETTINGS.getParentFile().mkdirs();
   }

   /**
    * The task ends with what showAndWait returned.
    */
   static FutureTask<Integer> open(SettingsDialog dialog) throws Exception {
      FutureTask<Integer> shown = new FutureTask<>(dialog::showAndWait);
      new Thread(shown).start();
      await(dialog.getTitle());
      // The dialog shows before its thread hands its event loop to the event thread. A click
      // outside that loop would open a form whose loop could not end before the dialog's.
      boolean[] inLoop = {false};
      while (!inLoop[0]) {
         edt(() -> inLoop[0] = Arrays.toString(new Throwable().getStackTrace()).contains("WaitDispatchSupport"));
      }
      return shown;
   }

   static Window await(String title) throws Exception {
      for (int i = 0; i < 200; i++) {
         for (Window window : Window.getWindows()) {
            if (window.isShowing() && window instanceof Dialog && title.equals(((Dialog) window).getTitle())) {
               return window;
            }
         }
         Thread.sleep(50);
      }
      throw new AssertionError("No dialog " + title);
   }

   static void gone(Window window) throws Exception {
      for (int i = 0; i < 200 && window.isShowing(); i++) {
         Thread.sleep(50);
      }
      assertFalse(window.isShowing());
   }

   static <T> List<T> all(Container container, Class<T> type) {
      List<T> found = new ArrayList<>();
      for (Component component : container.getComponents()) {
         if (type.isInstance(component)) {
            found.add(type.cast(component));
         }
         if (component instanceof Container) {
            found.addAll(all((Container) component, type));
         }
      }
      return found;
   }

   static <T extends Component> T find(Container container, Class<T> type) {
      return all(container, type).get(0);
   }

   static AbstractButton button(Container container, String text) {
      for (AbstractButton button : all(container, AbstractButton.class)) {
         if (text.equals(button.getText())) {
            return button;
         }
      }
      throw new AssertionError("No button " + text);
   }

   /**
    * Clicks the button later, so a dialog it opens does not hold up the test, then waits for the
    * click to be handled.
    */
   static void click(Container container, String text) throws Exception {
      SwingUtilities.invokeLater(button(container, text)::doClick);
      edt(() -> {});
   }

   static void edt(Runnable runnable) throws Exception {
      SwingUtilities.invokeAndWait(runnable);
   }

   /**
    * Types into the cell of the last row, as after Add.
    */
   static void type(JTable table, int column, String text) throws Exception {
      edt(() -> {
         int row = table.getRowCount() - 1;
         table.editCellAt(row, column);
         ((JTextField) table.getEditorComponent()).setText(text);
         table.getCellEditor().stopCellEditing();
      });
   }

   /**
    * What a new start would load.
    */
   static Configuration saved() throws Exception {
      try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(SETTINGS))) {
         return (Configuration) in.readObject();
      }
   }
}
