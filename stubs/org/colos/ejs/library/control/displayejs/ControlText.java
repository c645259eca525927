// Replacement of the authoring tool's ControlText: a text drawn in its parent plotting panel, centred on its place.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlParticle {

  protected InteractiveParticle createDrawable() { return new InteractiveText(); }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) ((InteractiveText) object).text = (String) value;
    super.apply(property, value); // the particle's properties, and the repaint
  }
}
