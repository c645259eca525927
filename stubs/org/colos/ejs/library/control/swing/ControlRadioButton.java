// Replacement of the authoring tool's ControlRadioButton: a check box drawn as a radio button; the radio buttons of one panel form one group.
package org.colos.ejs.library.control.swing;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

public class ControlRadioButton extends ControlCheckBox {

  protected JToggleButton createButton() { return new JRadioButton(); }

  protected void apply(String property, Object value) {
    super.apply(property, value);
    if (!"parent".equals(property)) return;
    JComponent panel = (JComponent) ((JRadioButton) object).getParent();
    ButtonGroup group = (ButtonGroup) panel.getClientProperty(ButtonGroup.class);
    if (group==null) panel.putClientProperty(ButtonGroup.class, group = new ButtonGroup());
    group.add((JRadioButton) object);
  }
}
