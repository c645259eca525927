// Replacement of the authoring tool's ControlCheckBox: a check box whose state may be a variable; a tick runs actionon, an untick actionoff.
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {

  protected Object createObject() {
    final JToggleButton button = createButton();
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        userChange(button.isSelected() ? "actionon" : "actionoff", "variable", button.isSelected());
      }
    });
    return button;
  }

  protected JToggleButton createButton() { return new JCheckBox(); }

  protected void apply(String property, Object value) {
    JToggleButton button = (JToggleButton) object;
    if ("text".equals(property)) button.setText((String) value);
    else if ("variable".equals(property) || "selected".equals(property)) button.setSelected(toBoolean(value));
    else super.apply(property, value);
  }
}
