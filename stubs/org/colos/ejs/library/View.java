// Replacement of the authoring tool's View: what a simulation calls on its view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  void update();
  void reset();
  void read(String variable);
  ControlElement getElement(String name);
  Component getComponent(String name); // for a window, its content pane
}
