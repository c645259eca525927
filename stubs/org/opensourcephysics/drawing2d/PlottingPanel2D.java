// Replacement of the plotting library's PlottingPanel2D: axes with ticks and titles, the drawables in the order added, and the dragging of enabled ones.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 60, RIGHT = 20, TOP = 35, BOTTOM = 50; // margins in pixels
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square, majorTicksX, majorTicksY;
  public String title = "", titleX = "", titleY = "";
  private final List<InteractiveParticle> drawables = new ArrayList<InteractiveParticle>();
  private InteractiveParticle grabbed;
  private double scaleX, scaleY, left, top; // pixels per unit, and the corner of the plot area

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      // The last drawn enabled element under the mouse is taken
      public void mousePressed(MouseEvent evt) {
        grabbed = null;
        for (InteractiveParticle drawable : drawables) {
          if (drawable.enabled && drawable.visible && drawable.contains(PlottingPanel2D.this, evt.getX(), evt.getY())) grabbed = drawable;
        }
      }
      public void mouseDragged(MouseEvent evt) {
        if (grabbed==null) return;
        grabbed.dragTo(pixToX(evt.getX()), pixToY(evt.getY()));
        repaint();
      }
      public void mouseReleased(MouseEvent evt) { grabbed = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(InteractiveParticle drawable) { drawables.add(drawable); }

  // The plot area inside the margins; with square, one scale on both axes and the area centred
  private void scale() {
    double width = getWidth()-LEFT-RIGHT, height = getHeight()-TOP-BOTTOM;
    scaleX = width/(maximumX-minimumX);
    scaleY = height/(maximumY-minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    left = LEFT+(width-scaleX*(maximumX-minimumX))/2;
    top = TOP+(height-scaleY*(maximumY-minimumY))/2;
  }

  public double xToPix(double x) {
    scale();
    return left+(x-minimumX)*scaleX;
  }

  public double yToPix(double y) {
    scale();
    return top+(maximumY-y)*scaleY;
  }

  public double pixToX(int px) {
    scale();
    return minimumX+(px-left)/scaleX;
  }

  public double pixToY(int py) {
    scale();
    return maximumY-(py-top)/scaleY;
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    int x0 = (int) Math.round(xToPix(minimumX)), x1 = (int) Math.round(xToPix(maximumX));
    int y0 = (int) Math.round(yToPix(maximumY)), y1 = (int) Math.round(yToPix(minimumY));
    g.setColor(Color.BLACK);
    g.drawRect(x0, y0, x1-x0, y1-y0);
    FontMetrics metrics = g.getFontMetrics();
    DecimalFormat format = new DecimalFormat("0.##");
    if (majorTicksX) for (double x : ticks(minimumX, maximumX)) {
      int px = (int) Math.round(xToPix(x));
      g.drawLine(px, y1, px, y1-5);
      g.drawLine(px, y0, px, y0+5);
      String number = format.format(x);
      g.drawString(number, px-metrics.stringWidth(number)/2, y1+metrics.getAscent()+3);
    }
    if (majorTicksY) for (double y : ticks(minimumY, maximumY)) {
      int py = (int) Math.round(yToPix(y));
      g.drawLine(x0, py, x0+5, py);
      g.drawLine(x1, py, x1-5, py);
      String number = format.format(y);
      g.drawString(number, x0-metrics.stringWidth(number)-4, py+metrics.getAscent()/2-1);
    }
    g.drawString(titleX, (x0+x1-metrics.stringWidth(titleX))/2, y1+2*metrics.getHeight()+6);
    Graphics2D vertical = (Graphics2D) g.create();
    vertical.rotate(-Math.PI/2);
    vertical.drawString(titleY, -(y0+y1+metrics.stringWidth(titleY))/2, x0-30);
    vertical.dispose();
    g.setFont(getFont().deriveFont(Font.BOLD, getFont().getSize2D()+2));
    g.drawString(title, (x0+x1-g.getFontMetrics().stringWidth(title))/2, y0-10);
    g.clipRect(x0, y0, x1-x0, y1-y0);
    for (InteractiveParticle drawable : new ArrayList<InteractiveParticle>(drawables)) drawable.draw(g, this);
    g.dispose();
  }

  // Ticks at a round step: about ten over the range
  private static List<Double> ticks(double min, double max) {
    double raw = (max-min)/10, magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
    double step = raw/magnitude<1.5 ? magnitude : raw/magnitude<3 ? 2*magnitude : raw/magnitude<7 ? 5*magnitude : 10*magnitude;
    List<Double> ticks = new ArrayList<Double>();
    for (long i = (long) Math.ceil(min/step-1e-9); i*step<=max+1e-9; i++) ticks.add(i*step);
    return ticks;
  }
}
