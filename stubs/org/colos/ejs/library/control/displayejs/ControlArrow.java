// Replacement of the authoring tool's ControlArrow: an arrow or a segment drawn in its parent plotting panel.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlArrow extends ControlParticle {

  protected InteractiveParticle createDrawable() { return new InteractiveArrow(); }

  // The head's end is never dragged here: enabledSecondary is left aside
  protected void apply(String property, Object value) {
    InteractiveArrow arrow = (InteractiveArrow) object;
    if ("scalex".equals(property)) arrow.scalex = toDouble(value);
    else if ("scaley".equals(property)) arrow.scaley = toDouble(value);
    else if ("style".equals(property)) arrow.head = !"SEGMENT".equalsIgnoreCase((String) value);
    else if ("stroke".equals(property)) arrow.stroke = (float) toDouble(value);
    else if ("secondaryColor".equals(property)) arrow.secondaryColor = toColor(value);
    super.apply(property, value); // the particle's properties, and the repaint
  }
}
