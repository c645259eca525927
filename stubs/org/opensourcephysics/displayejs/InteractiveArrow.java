// Replacement of the plotting library's InteractiveArrow: a line from (x, y) to (x + sizex·scalex, y + sizey·scaley), with a head or without (a segment).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveArrow extends InteractiveParticle {
  private static final double HEAD = 10; // the head's length in pixels
  public double scalex = 1, scaley = 1;
  public boolean head = true;
  public float stroke = 1;
  public Color secondaryColor; // the head's, else the line's

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y);
    double x1 = panel.xToPix(x+sizex*scalex), y1 = panel.yToPix(y+sizey*scaley);
    if (!visible || !finite(x0, y0, x1, y1)) return;
    g.setStroke(new BasicStroke(stroke));
    g.setColor(color==null ? Color.BLACK : color);
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    double length = Math.hypot(x1-x0, y1-y0);
    if (!head || length==0) return;
    double ux = (x1-x0)/length, uy = (y1-y0)/length, size = Math.min(HEAD, length);
    Path2D tip = new Path2D.Double();
    tip.moveTo(x1, y1);
    tip.lineTo(x1-size*ux-size*uy/2, y1-size*uy+size*ux/2);
    tip.lineTo(x1-size*ux+size*uy/2, y1-size*uy-size*ux/2);
    tip.closePath();
    if (secondaryColor!=null) g.setColor(secondaryColor);
    g.fill(tip);
  }
}
