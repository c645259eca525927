// Replacement of the authoring tool's ControlDialog: a dialog window of the view; the user's closing runs onClosing.
package org.colos.ejs.library.control.swing;

import java.awt.Frame;

import javax.swing.JDialog;

public class ControlDialog extends ControlFrame {

  protected Object createObject() {
    JDialog dialog = new JDialog((Frame) null, "", false, screen());
    setWindow(dialog, dialog.getContentPane());
    return dialog;
  }

  protected void apply(String property, Object value) {
    if ("title".equals(property)) ((JDialog) window).setTitle((String) value);
    else super.apply(property, value);
  }
}
