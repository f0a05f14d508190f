/*
 * Subclasses JOptionPane without adding anything, so it behaves as JOptionPane.
 */
package com.xk72.charles.gui.lib;

import javax.swing.JOptionPane;

public class ExtendedJOptionPane extends JOptionPane {
}
