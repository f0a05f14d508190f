/*
 * Exercises SettingsDialog's buttons and closing paths against the saved settings file and the
 * live CharlesContext configuration. Each test shows a dialog with open, which returns a task that
 * completes with the dialog's result. It then clicks through the dialog with the Gui helpers and
 * checks what was or was not written. OK and Apply write the panel's changes, while Cancel,
 * Escape, closing the window or a SettingsException on a tab leave the settings as they were.
 */
package com.xk72.charles.gui.settings;

import static com.xk72.charles.gui.settings.Gui.*;
import static org.junit.Assert.*;

import com.xk72.charles.CharlesContext;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import org.junit.Test;

public class SettingsDialogTest {

   @Test
   public void okWritesTheTicksThatTheNextStartShows() throws Exception {
      SettingsDialog dialog = new SettingsDialog((Frame) null, new StartupSettingsPanel());
      // A message from a listener lets the waiter go while the dialog is still being saved.
      dialog.addChangeListener(e -> JOptionPane.showMessageDialog(null, "Saved", "Saved", JOptionPane.INFORMATION_MESSAGE));
      FutureTask<Integer> shown = open(dialog);
      // The expected value is the opposite of the current tick, so the test works whichever way
      // the setting starts.
      boolean ticked = !button(dialog, "Check for Updates").isSelected();
      click(dialog, "Check for Updates");
      click(dialog, "OK");
      Window message = await("Saved");
      click(message, "OK");
      gone(dialog);
      // After OK the task yields 2; the window-close case below expects 3.
      assertEquals(2, (int) shown.get());
      assertEquals(ticked, saved().getStartupConfiguration().isCheckUpdates());
      // A freshly built panel reads the saved value, which is the state the next start shows.
      assertEquals(ticked, button(new StartupSettingsPanel(), "Check for Updates").isSelected());
   }

   @Test
   public void applySavesAndStaysOpenWhileCancelAndEscapeSaveNothing() throws Exception {
      SettingsDialog dialog = new SettingsDialog((Frame) null, new PromptsSettingsPanel());
      // Turns on the Apply button that is clicked below.
      dialog.setShowApply(true);
      open(dialog);
      boolean ticked = !button(dialog, "Warn when Clearing Session").isSelected();
      click(dialog, "Warn when Clearing Session");
      click(dialog, "Apply");
      assertTrue(dialog.isShowing());
      assertEquals(ticked, saved().getUserInterfaceConfiguration().isPromptToClearSession());
      // Toggles the box back; Cancel must drop this change, so the saved value stays as applied.
      click(dialog, "Warn when Clearing Session");
      click(dialog, "Cancel");
      gone(dialog);

      SettingsDialog escaped = new SettingsDialog((Frame) null, new PromptsSettingsPanel());
      open(escaped);
      click(escaped, "Warn when Clearing Session");
      JRootPane root = escaped.getRootPane();
      // Runs the action the root pane binds to Escape in its focused-window input map (condition
      // 1), just as a key press would.
      edt(() -> root.getActionMap().get(root.getInputMap(1).get(KeyStroke.getKeyStroke("ESCAPE"))).actionPerformed(null));
      gone(escaped);
      assertEquals(ticked, saved().getUserInterfaceConfiguration().isPromptToClearSession());
      // The live configuration must also keep the applied value rather than the unsaved toggle.
      assertEquals(ticked, CharlesContext.getInstance().getConfiguration().getUserInterfaceConfiguration().isPromptToClearSession());

      SettingsDialog closed = new SettingsDialog((Frame) null, new PromptsSettingsPanel());
      FutureTask<Integer> shown = open(closed);
      edt(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
      // Waits at most ten seconds for the result of closing the window.
      assertEquals(3, (int) shown.get(10, TimeUnit.SECONDS));
   }

   @Test
   public void helpShowsThePanelsHelpAtMost450PixelsTall() throws Exception {
      StartupSettingsPanel panel = new StartupSettingsPanel();
      // Sixty lines make the help long enough for the height cap to matter.
      String help = String.join("\n", Collections.nCopies(60, "A line of help."));
      panel.setHelp(help);
      SettingsDialog dialog = new SettingsDialog((Frame) null, panel);
      open(dialog);
      click(dialog, "Help");
      Window helpDialog = await("Startup Help");
      // Without a window manager the X server may put back the packed size for a moment, so the
      // height is read as pack leaves it until that has passed.
      int[] height = {Integer.MAX_VALUE};
      // Sleeps 0, 50, 100 and so on up to 950 ms between tries, about 9.5 seconds in all, and
      // stops as soon as a repack gives 450 or less.
      for (int i = 0; i < 20 && height[0] > 450; i++) {
         Thread.sleep(i * 50);
         edt(() -> {
            helpDialog.pack();
            height[0] = helpDialog.getHeight();
         });
      }
      assertTrue(height[0] <= 450);
      // The cap limits the window, not the text, which stays whole.
      assertEquals(help, find(helpDialog, JTextArea.class).getText());
      click(helpDialog, "Close");
      gone(helpDialog);
      click(dialog, "Cancel");
   }

   @Test
   public void aSettingsExceptionOnOneTabIsShownAndNoTabIsSaved() throws Exception {
      StartupSettingsPanel startup = new StartupSettingsPanel();
      RecordingSettingsPanel.LimitsPanel limits = new RecordingSettingsPanel.LimitsPanel(null);
      SettingsDialog dialog = new SettingsDialog((Frame) null, "Settings", new SettingsPanel[]{startup, limits});
      open(dialog);
      assertEquals(2, find(dialog, JTabbedPane.class).getTabCount());
      // Remembered so the test can show that the throttling click is never applied.
      boolean throttling = CharlesContext.getInstance().getConfiguration().getStartupConfiguration().isThrottling();
      click(startup, "Start Throttling");
      edt(() -> {
         limits.cbLimit.setSelected(true);
         limits.fMaxTransactions.setText("");
      });
      // The settings file is deleted first, so its absence afterwards proves nothing was written.
      SETTINGS.delete();
      click(dialog, "OK");
      Window error = await("Limits Error");
      // The message joins the field name and the reason with a colon.
      assertEquals("Max Requests: Value must be empty or greater than 0.", find(error, JOptionPane.class).getMessage());
      click(error, "OK");
      gone(error);
      assertTrue(dialog.isShowing());
      assertFalse(SETTINGS.exists());
      // The live startup configuration did not take the valid throttling change made on the other
      // tab either.
      assertEquals(throttling, CharlesContext.getInstance().getConfiguration().getStartupConfiguration().isThrottling());
      click(dialog, "Cancel");
   }
}
