// Replacement of the authoring tool's ControlParticle: a ball drawn in its parent plotting panel; the user's drag changes its x and y.
package org.colos.ejs.library.control.displayejs;

import java.awt.Container;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlParticle extends ControlElement {
  private PlottingPanel2D panel;

  protected Object createObject() {
    final InteractiveParticle drawable = createDrawable();
    drawable.dragListener = new Runnable() {
      public void run() { userChange(null, "x", drawable.x, "y", drawable.y); }
    };
    return drawable;
  }

  protected InteractiveParticle createDrawable() { return new InteractiveParticle(); }

  // Drawn by the plotting panel it is in
  protected void attach(Container parent) {
    panel = (PlottingPanel2D) parent;
    panel.addDrawable((InteractiveParticle) object);
  }

  protected void apply(String property, Object value) {
    InteractiveParticle drawable = (InteractiveParticle) object;
    if ("x".equals(property)) drawable.x = toDouble(value);
    else if ("y".equals(property)) drawable.y = toDouble(value);
    else if ("sizex".equals(property)) drawable.sizex = toDouble(value);
    else if ("sizey".equals(property)) drawable.sizey = toDouble(value);
    else if ("color".equals(property)) drawable.color = toColor(value);
    else if ("visible".equals(property)) drawable.visible = toBoolean(value);
    else if ("enabled".equals(property)) drawable.enabled = toBoolean(value);
    else super.apply(property, value);
    if (panel!=null) panel.repaint();
  }
}
