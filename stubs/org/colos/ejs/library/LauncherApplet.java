// Replacement of the authoring tool's LauncherApplet: an applet that shows a model's window inside a web page.
package org.colos.ejs.library;

import java.awt.Container;

import javax.swing.JApplet;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {

  // Moves the window's content into this applet; the window, left empty, stays hidden
  public void captureWindow(Model model, String window) {
    setContentPane((Container) model._getView().getComponent(window));
    validate();
  }
}
