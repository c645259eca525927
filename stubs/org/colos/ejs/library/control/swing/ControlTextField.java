// Replacement of the authoring tool's ControlTextField: a line of text, fixed (value) or a variable's.
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlTextField extends ControlElement {

  protected Object createObject() { return new JTextField(); }

  protected void apply(String property, Object value) {
    JTextField field = (JTextField) object;
    if ("value".equals(property) || "variable".equals(property)) {
      field.setText((String) value);
      field.setCaretPosition(0); // the text shows from its start
    }
    else if ("editable".equals(property)) field.setEditable(toBoolean(value));
    else super.apply(property, value);
  }
}
