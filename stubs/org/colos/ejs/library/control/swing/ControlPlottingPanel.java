// Replacement of the authoring tool's ControlPlottingPanel: a plotting panel with its ranges and titles; its object is a PlottingPanel2D.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {

  protected Object createObject() { return new PlottingPanel2D(); }

  // The ranges are always the given ones: autoscaleX and autoscaleY are left aside
  protected void apply(String property, Object value) {
    PlottingPanel2D panel = (PlottingPanel2D) object;
    if ("minimumX".equals(property)) panel.minimumX = toDouble(value);
    else if ("maximumX".equals(property)) panel.maximumX = toDouble(value);
    else if ("minimumY".equals(property)) panel.minimumY = toDouble(value);
    else if ("maximumY".equals(property)) panel.maximumY = toDouble(value);
    else if ("square".equals(property)) panel.square = toBoolean(value);
    else if ("majorTicksX".equals(property)) panel.majorTicksX = toBoolean(value);
    else if ("majorTicksY".equals(property)) panel.majorTicksY = toBoolean(value);
    else if ("title".equals(property)) panel.title = (String) value;
    else if ("titleX".equals(property)) panel.titleX = (String) value;
    else if ("titleY".equals(property)) panel.titleY = (String) value;
    else super.apply(property, value);
    panel.repaint();
  }
}
