// Replacement of the plotting library's InteractiveText: a text centred on (x, y).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveText extends InteractiveParticle {
  public String text = "";

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    double px = panel.xToPix(x), py = panel.yToPix(y);
    if (!visible || !finite(px, py)) return;
    g.setFont(panel.getFont().deriveFont(Font.BOLD));
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(color==null ? Color.BLACK : color);
    g.drawString(text, (float) (px-metrics.stringWidth(text)/2.0), (float) (py+(metrics.getAscent()-metrics.getDescent())/2.0));
  }
}
