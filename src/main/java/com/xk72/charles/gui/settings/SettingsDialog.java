/*
 * Settings window that hosts one SettingsPanel directly, or several as tabs. Its buttons are
 * Cancel, an optional Apply, OK and, when any panel has help text, a Help button. The content is
 * rebuilt each time the window is made visible. Saving runs preSave on every panel, then save on
 * every panel, then optionally persists the global configuration and notifies change listeners. A
 * state field guarded by stateMutex lets showAndWait block a caller until save(...) sets
 * STATE_SAVED or closeDialog sets STATE_CLOSED.
 */
package com.xk72.charles.gui.settings;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.gui.lib.ExtendedJOptionPane;
import com.xk72.charles.gui.lib.GUIUtils;
import com.xk72.charles.gui.lib.PackAwareJDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class SettingsDialog extends PackAwareJDialog {
   /**
    * These are the values returned by showAndWait; state starts at 0, which matches none of them,
    * until showAndWait sets STATE_PENDING.
    */
   private static int STATE_PENDING = 1;
   private static int STATE_SAVED = 2;
   private static int STATE_CLOSED = 3;
   private int state;
   SettingsPanel[] panels;
   /**
    * When true, a successful save also writes the whole application configuration through
    * CharlesContext.
    */
   private boolean saveConfig = true;
   private boolean showApply;
   JTabbedPane tabPane;
   private EventListenerList listeners;
   /**
    * Monitor for state: setState notifies on it and showAndWait waits on it.
    */
   private Object stateMutex = new Object();

   /**
    * Uses the panel's own title as the window title.
    */
   public SettingsDialog(Frame frame, SettingsPanel panel) {
      this(frame, panel.getTitle(), new SettingsPanel[]{panel});
   }

   public SettingsDialog(Frame frame, String title, SettingsPanel panel) {
      this(frame, title, new SettingsPanel[]{panel});
   }

   public SettingsDialog(Dialog dialog, String title, SettingsPanel panel) {
      this(dialog, title, new SettingsPanel[]{panel});
   }

   public SettingsDialog(Dialog dialog, String title, SettingsPanel[] panels) {
      super(dialog, title);
      this.panels = panels;
   }

   public SettingsDialog(Frame frame, String title, SettingsPanel[] panels) {
      super(frame, title);
      this.panels = panels;
   }

   public void setVisible(boolean visible) {
      if (visible) {
         // Cleared first so that showing the dialog again does not stack a second copy of the
         // panels and buttons.
         this.getContentPane().removeAll();
         this.getContentPane().setLayout(GUIUtils.columnLayout(null, false, true));
         if (this.panels == null || this.panels.length == 0) {
            throw new IllegalArgumentException("SettingsDialog must have at least one panel");
         }

         int i;
         boolean hasHelp = false;
         // A single panel is shown without tabs, so tabPane stays null in that case.
         if (this.panels.length == 1) {
            JPanel contentPanel;
            (contentPanel = new JPanel(GUIUtils.rowLayout(null, false, false))).add(this.panels[0]);
            this.getContentPane().add(contentPanel, "grow");
         } else {
            this.tabPane = new JTabbedPane();

            for(i = 0; i < this.panels.length; ++i) {
               this.tabPane.add(this.panels[i].getTitle(), this.panels[i]);
            }

            this.getContentPane().add(this.tabPane, "grow");
         }

         JPanel buttonPanel = new JPanel(GUIUtils.rowLayout(null, false, false));
         JButton cancelButton;
         (cancelButton = new JButton("Cancel")).setRequestFocusEnabled(true);
         cancelButton.addActionListener(new CancelListener(this));
         buttonPanel.add(cancelButton, "tag cancel,split");
         JButton button;
         if (this.showApply) {
            (button = new JButton("Apply")).setRequestFocusEnabled(true);
            button.addActionListener(new ApplyListener(this));
            buttonPanel.add(button, "tag apply");
         }

         (button = new JButton("OK")).setRequestFocusEnabled(true);
         // OK is the default button, so Enter triggers it.
         this.getRootPane().setDefaultButton(button);
         button.addActionListener(new OkListener(this));
         buttonPanel.add(button, "tag ok");

         // Help is offered if at least one panel returns non-empty help text; for example, panels
         // with help null, "" and "x" give hasHelp true on the third.
         for(i = 0; i < this.panels.length; ++i) {
            if (this.panels[i].getHelp() != null && this.panels[i].getHelp().length() > 0) {
               hasHelp = true;
               break;
            }
         }

         if (hasHelp) {
            (button = new JButton("Help")).putClientProperty("Quaqua.Button.style", "help");
            button.putClientProperty("JButton.buttonType", "help");
            buttonPanel.add(button, "tag help");
            button.addActionListener(new HelpListener(this));
            if (this.panels.length == 1) {
               button.setEnabled(this.panels[0].getHelp() != null);
            } else {
               // With tabs, enabling the Help button is handed to a listener on tab changes, since
               // help can differ per tab.
               this.tabPane.addChangeListener(new TabHelpListener(this, button));
            }
         }

         this.getContentPane().add(buttonPanel);
         // Escape works while focus is anywhere inside the root pane.
         this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "escape");
         this.getRootPane().getActionMap().put("escape", new EscapeAction(this));
         this.setResizable(true);
         // Packed after every component is added so the size covers the buttons, then centred on
         // the owner window.
         this.pack();
         this.setLocationRelativeTo(this.getOwner());
      }

      super.setVisible(visible);
   }

   /**
    * Shows the dialog and blocks until it is saved or closed.
    */
   public int showAndWait() {
      // Set before showing. If setVisible(true) blocks until the dialog is gone, the state has
      // already left PENDING and the loop below does not wait.
      this.setState(STATE_PENDING);
      this.setVisible(true);
      synchronized(this.stateMutex) {
         // Loops rather than waiting once, because notifyAll fires on any state change and wait
         // can wake spuriously.
         while(this.getState() == STATE_PENDING) {
            try {
               this.stateMutex.wait();
            } catch (InterruptedException e) {
               // On interrupt the loop stops and the current state is returned, which may still be
               // STATE_PENDING.
               break;
            }
         }

         return this.getState();
      }
   }

   /**
    * The window's own close button cancels, as Escape does, so a waiter is not left pending.
    */
   protected void processWindowEvent(WindowEvent event) {
      super.processWindowEvent(event);
      if (event.getID() == WindowEvent.WINDOW_CLOSING) {
         this.closeDialog();
      }
   }

   public int getState() {
      return this.state;
   }

   private void setState(int state) {
      synchronized(this.stateMutex) {
         // Only a real change notifies, so repeated calls with the same state wake no one.
         if (this.state != state) {
            this.state = state;
            this.stateMutex.notifyAll();
         }
      }
   }

   public synchronized void addChangeListener(ChangeListener listener) {
      // The listener list is created on first registration; fireChangeEvent does nothing while it
      // is null.
      if (this.listeners == null) {
         this.listeners = new EventListenerList();
      }

      this.listeners.add(ChangeListener.class, listener);
   }

   public synchronized void removeChangeListener(ChangeListener listener) {
      if (this.listeners != null) {
         this.listeners.remove(ChangeListener.class, listener);
      }
   }

   /**
    * Builds the same layout as setVisible(true), but hands the Help button to addHelpButton and
    * neither clears existing content nor positions the window.
    */
   private void buildContents() {
      this.getContentPane().setLayout(GUIUtils.columnLayout(null, false, true));
      if (this.panels == null || this.panels.length == 0) {
         throw new IllegalArgumentException("SettingsDialog must have at least one panel");
      }

      int i;
      if (this.panels.length == 1) {
         JPanel contentPanel;
         (contentPanel = new JPanel(GUIUtils.rowLayout(null, false, false))).add(this.panels[0]);
         this.getContentPane().add(contentPanel, "grow");
      } else {
         this.tabPane = new JTabbedPane();

         for(i = 0; i < this.panels.length; ++i) {
            this.tabPane.add(this.panels[i].getTitle(), this.panels[i]);
         }

         this.getContentPane().add(this.tabPane, "grow");
      }

      JPanel buttonPanel = new JPanel(GUIUtils.rowLayout(null, false, false));
      JButton cancelButton;
      (cancelButton = new JButton("Cancel")).setRequestFocusEnabled(true);
      cancelButton.addActionListener(new CancelListener(this));
      buttonPanel.add(cancelButton, "tag cancel,split");
      JButton button;
      if (this.showApply) {
         (button = new JButton("Apply")).setRequestFocusEnabled(true);
         button.addActionListener(new ApplyListener(this));
         buttonPanel.add(button, "tag apply");
      }

      (button = new JButton("OK")).setRequestFocusEnabled(true);
      this.getRootPane().setDefaultButton(button);
      button.addActionListener(new OkListener(this));
      buttonPanel.add(button, "tag ok");

      for(i = 0; i < this.panels.length; ++i) {
         if (this.panels[i].getHelp() != null && this.panels[i].getHelp().length() > 0) {
            this.addHelpButton(buttonPanel);
            break;
         }
      }

      this.getContentPane().add(buttonPanel);
      this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "escape");
      this.getRootPane().getActionMap().put("escape", new EscapeAction(this));
      this.setResizable(true);
      this.pack();
   }

   private void addHelpButton(JPanel panel) {
      JButton button;
      (button = new JButton("Help")).putClientProperty("Quaqua.Button.style", "help");
      button.putClientProperty("JButton.buttonType", "help");
      panel.add(button, "tag help");
      button.addActionListener(new HelpListener(this));
      // With a single panel, enabling follows whether its help is non-null. With several, a
      // TabHelpListener on tabPane (created by buildContents in that case) keeps the button in
      // step.
      if (this.panels.length == 1) {
         button.setEnabled(this.panels[0].getHelp() != null);
      } else {
         this.tabPane.addChangeListener(new TabHelpListener(this, button));
      }
   }

   protected boolean save(boolean close) {
      try {
         // Every panel's preSave must pass before any panel's save runs, so a validation failure
         // on a later tab means no panel's save is called.
         for(int i = 0; i < this.panels.length; ++i) {
            try {
               if (!this.panels[i].preSave()) {
                  return false;
               }
            } catch (SettingsException e) {
               // Example: field "Port" with message "must be a number" shows "Port: must be a
               // number" under the title "<panel title> Error"; with no field, only the message is
               // shown.
               String field = e.getField();
               ExtendedJOptionPane.showMessageDialog(
                  this,
                  (field != null ? field + ": " : "") + e.getMessage(),
                  this.panels[i].getTitle() + " Error",
                  JOptionPane.ERROR_MESSAGE
               );
               return false;
            }
         }

         // Saving stops at the first panel returning false, so earlier panels may already have
         // written their values.
         for(int i = 0; i < this.panels.length; ++i) {
            if (!this.panels[i].save()) {
               return false;
            }
         }

         if (this.saveConfig) {
            CharlesContext.getInstance().saveConfig();
         }

         // Not closeDialog: a waiter woken by STATE_CLOSED would take the save for a cancel.
         if (close) {
            this.dispose();
         }

         // Listeners are notified after the dialog is disposed (when closing) and before waiters
         // are woken with STATE_SAVED.
         this.fireChangeEvent(new ChangeEvent(this));
         this.setState(STATE_SAVED);
         return true;
      } catch (RuntimeException e) {
         e.printStackTrace();
         ExtendedJOptionPane.showMessageDialog(this, e, "Charles Settings", JOptionPane.ERROR_MESSAGE);
         return false;
      }
   }

   private void fireChangeEvent(ChangeEvent event) {
      if (this.listeners != null) {
         ChangeListener[] changeListeners = this.listeners.getListeners(ChangeListener.class);

         for(int i = 0; i < changeListeners.length; ++i) {
            changeListeners[i].stateChanged(event);
         }
      }
   }

   /**
    * Disposes first, then wakes any showAndWait caller with STATE_CLOSED.
    */
   final void closeDialog() {
      this.dispose();
      this.setState(STATE_CLOSED);
   }

   public boolean isSaveConfig() {
      return this.saveConfig;
   }

   public void setSaveConfig(boolean saveConfig) {
      this.saveConfig = saveConfig;
   }

   public boolean isShowApply() {
      return this.showApply;
   }

   /**
    * Read when the content is built, so it must be set before the dialog is shown.
    */
   public void setShowApply(boolean showApply) {
      this.showApply = showApply;
   }
}
