// Replacement of the plotting library's InteractiveParticle: a ball of sizex by sizey plot units at (x, y); the arrow and the text build on it.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveParticle {
  public double x, y, sizex, sizey;
  public Color color; // null: not filled
  public boolean visible = true, enabled = true;
  public Runnable dragListener; // told when the user drags it

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    double px = panel.xToPix(x), py = panel.yToPix(y);
    double rx = Math.abs(panel.xToPix(x+sizex/2)-px), ry = Math.abs(panel.yToPix(y+sizey/2)-py);
    if (!visible || !finite(px, py, rx, ry)) return;
    Ellipse2D ball = new Ellipse2D.Double(px-rx, py-ry, 2*rx, 2*ry);
    if (color!=null) {
      g.setColor(color);
      g.fill(ball);
    }
    g.setColor(Color.BLACK);
    g.draw(ball);
  }

  // Whether the pixel falls within its size around its place
  public boolean contains(PlottingPanel2D panel, int px, int py) {
    return Math.abs(panel.pixToX(px)-x)<=Math.abs(sizex)/2 && Math.abs(panel.pixToY(py)-y)<=Math.abs(sizey)/2;
  }

  public void dragTo(double x, double y) {
    this.x = x;
    this.y = y;
    if (dragListener!=null) dragListener.run();
  }

  // NaN or infinite pixels (two wires on one spot) are not drawn
  protected static boolean finite(double... values) {
    for (double value : values) if (!Double.isFinite(value)) return false;
    return true;
  }
}
