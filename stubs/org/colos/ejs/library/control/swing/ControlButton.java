// Replacement of the authoring tool's ControlButton: a push button that runs its action.
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {

  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) { userChange("action"); }
    });
    return button;
  }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) ((JButton) object).setText((String) value);
    else super.apply(property, value);
  }
}
