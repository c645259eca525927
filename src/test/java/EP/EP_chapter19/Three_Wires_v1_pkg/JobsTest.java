/*
 * Drives the program through its Swing controls as a user would: it clicks buttons and sends mouse
 * events to the plot on the event thread. It then compares model variables and view elements with
 * values worked out here, such as forces from Ampère's law. The first tests follow one job each,
 * from start to quitting. The later tests check the rules those jobs rest on, and click, drag and
 * force are shared with HostTest.
 */
package EP.EP_chapter19.Three_Wires_v1_pkg;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The jobs J1 to J9 through the program as it joins itself, then the rules they rest on. */
public class JobsTest {
  /**
   * RED and BLUE are the wire colours for positive and negative currents, and GREY is the feedback
   * box's neutral background. A zero current's ball uses a different grey.
   */
  static final Color RED = new Color(250, 0, 0), BLUE = new Color(100, 100, 250), GREY = new Color(220, 220, 220);

  @After public void closeWindows() {
    for (Window window : Window.getWindows()) window.dispose();
  }

  /**
   * Blocks until the action has run on the event thread, so checks made afterwards see its
   * effects. It must not itself be called from the event thread.
   */
  static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  static void click(javax.swing.AbstractButton button) throws Exception {
    onEdt(button::doClick);
  }

  // Press on the plot point (x, y), drag to (toX, toY), release
  static void drag(PlottingPanel2D plot, double x, double y, double toX, double toY) throws Exception {
    // All three events go in one event-thread task, so nothing else is handled between press and
    // release.
    onEdt(() -> {
      mouse(plot, MouseEvent.MOUSE_PRESSED, x, y);
      mouse(plot, MouseEvent.MOUSE_DRAGGED, toX, toY);
      mouse(plot, MouseEvent.MOUSE_RELEASED, toX, toY);
    });
  }

  static void mouse(PlottingPanel2D plot, int id, double x, double y) {
    // World coordinates are turned into the nearest pixel with the panel's current scale, so the
    // press lands on the wire drawn there.
    int px = (int) Math.round(plot.xToPix(x)), py = (int) Math.round(plot.yToPix(y));
    // dispatchEvent hands the event straight to the panel's listeners, bypassing the event queue.
    // Button 1 is given both as the button and as its modifier, as a real left drag reports it.
    plot.dispatchEvent(new MouseEvent(plot, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, px, py, 1, false, MouseEvent.BUTTON1));
  }

  // The net force on wire i from the two others, as Ampère's law gives it for the model's mu
  static double[] force(Three_Wires_v1 m, int i) {
    double[] x = {m.x1, m.x2, m.x3}, y = {m.y1, m.y2, m.y3}, current = {m.I1, m.I2, m.I3}, f = new double[2];
    for (int j = 0; j<3; j++) {
      // Wire i's own entry is skipped, so f sums the pulls of the two other wires.
      if (j==i) continue;
      double dx = x[j]-x[i], dy = y[j]-y[i], r2 = dx*dx+dy*dy;
      // A positive current product points the force from i toward j, so same-sign currents
      // attract. Example: I1 = 100 at x = -1 and I2 = 200 at x = 1 give dx = 2 and r2 = 4, so F12x
      // = mu·100·200·2/4 = mu·10000.
      f[0] += m.mu*current[i]*current[j]*dx/r2;
      f[1] += m.mu*current[i]*current[j]*dy/r2;
    }
    return f;
  }

  /**
   * Valid only for non-zero currents, since the program draws a zero current grey.
   */
  static Color colourOf(double current) { return current>0 ? RED : BLUE; }

  static JRadioButton[] answers(Three_Wires_v1View view) {
    // The buttons are in label order, so index scramble-1 holds the right ranking.
    return new JRadioButton[] {view.answer1, view.answer2, view.answer3, view.answer4, view.answer5, view.answer6};
  }

  @Test public void startShowsTheMainWindow() {
    Three_Wires_v1 model = new Three_Wires_v1();
    Three_Wires_v1View view = model._view;
    JFrame frame = (JFrame) view.MainWindow;
    assertTrue(frame.isShowing());
    assertEquals("Magnetic Force: Three Wires", frame.getTitle());
    assertEquals(new Dimension(763, 592), frame.getSize());
    PlottingPanel2D plot = view.plottingPanel;
    assertTrue(plot.isShowing());
    assertEquals(-5, plot.minimumX, 0);
    assertEquals(5, plot.maximumY, 0);
    assertTrue(plot.square);
    assertEquals("x-position (m)", plot.titleX);
    assertEquals(-2, view.wire1.x, 0);
    assertEquals(1.4641, view.wire3.y, 0);
    assertEquals(colourOf(model.I1), view.wire1.color);
    assertEquals(colourOf(model.I3), view.wire3.color);
    assertEquals(Color.MAGENTA, view.vector2.color);
    // vector2 is wire 2's arrow (index 1 here), and its x size is that wire's net force.
    assertEquals(force(model, 1)[0], view.vector2.sizex, 1e-12);
    assertEquals("3", view.label3.text);
    assertTrue(view.movable.isSelected());
    assertFalse(view.showlines.isSelected());
    assertFalse(view.lineA.visible);
    assertTrue(view.redmessage.isShowing());
    assertEquals("Show Help", view.instructions.getText());
    assertEquals("Rank the magnitudes of the currents", view.tf1.getText());
    assertEquals("Look for feedback here", view.Feedback.getText());
    assertEquals(GREY, view.Feedback.getBackground());
    assertTrue(view.answer1.isSelected());
    for (int i = 1; i<6; i++) assertFalse(answers(view)[i].isSelected());
    assertFalse(view.helpBox.isVisible());
  }

  @Test public void draggingAWireRecomputesEveryForce() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    Three_Wires_v1View view = model._view;
    // The press at (-2, -2), wire 1's start, grabs that wire. Afterwards every arrow, not only
    // wire 1's, must match the forces at the new positions.
    drag(view.plottingPanel, -2, -2, -1, 0.5);
    assertEquals(-1, model.x1, 0.05);
    assertEquals(0.5, model.y1, 0.05);
    assertEquals(model.x1, view.wire1.x, 0);
    assertEquals(model.y1, view.label1.y, 0);
    assertEquals(model.x1, view.vector1.x, 0);
    for (int i = 0; i<3; i++) {
      InteractiveArrow arrow = new InteractiveArrow[] {view.vector1, view.vector2, view.vector3}[i];
      assertEquals(force(model, i)[0], arrow.sizex, 1e-12);
      assertEquals(force(model, i)[1], arrow.sizey, 1e-12);
    }
  }

  @Test public void lockingTheWiresPutsThemBackAndStopsDragging() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    Three_Wires_v1View view = model._view;
    // Wire 2 starts at (2, -2). Unticking movable must put it back there exactly and disable it,
    // so the second drag moves nothing.
    drag(view.plottingPanel, 2, -2, 3, 3);
    click(view.movable);
    assertFalse(model.movableflag);
    assertEquals(2, model.x2, 0);
    assertEquals(-2, view.wire2.y, 0);
    assertFalse(view.wire2.enabled);
    drag(view.plottingPanel, 2, -2, 3, 3);
    assertEquals(2, model.x2, 0);
    click(view.movable);
    assertTrue(view.wire2.enabled);
    drag(view.plottingPanel, 2, -2, 3, 3);
    assertEquals(3, model.x2, 0.05);
  }

  @Test public void guideLinesFollowTheCheckBox() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    Three_Wires_v1View view = model._view;
    InteractiveArrow[] lines = {view.lineA, view.lineB, view.lineC, view.lineD, view.lineE, view.lineF};
    click(view.showlines);
    assertTrue(model.showlinesflag);
    for (InteractiveArrow line : lines) assertTrue(line.visible);
    assertEquals(model.centery, view.lineF.y, 0);
    click(view.showlines);
    for (InteractiveArrow line : lines) assertFalse(line.visible);
  }

  @Test public void newCurrentsScrambleAndClearTheFeedback() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    Three_Wires_v1View view = model._view;
    // Checking first colours the feedback, so each new draw can be seen to clear it.
    click(view.checkanswer);
    assertNotEquals(GREY, view.Feedback.getBackground());
    Set<Double> scrambles = new HashSet<Double>();
    for (int i = 0; i<60; i++) {
      click(view.newvalues);
      scrambles.add(model.scramble);
      assertEquals("Look for feedback here", view.Feedback.getText());
      assertEquals(GREY, view.Feedback.getBackground());
      // The magnitudes are 100, 200 and 300 in some order and with some signs, so their sum is 600
      // on every draw.
      assertEquals(600, Math.abs(model.I1)+Math.abs(model.I2)+Math.abs(model.I3), 0);
      assertEquals(colourOf(model.I2), view.wire2.color);
    }
    // If the six scrambles are equally likely, 60 draws miss one of them with a chance of about
    // 6·(5/6)^60 ≈ 1e-4.
    assertEquals(6, scrambles.size());
  }

  @Test public void checkAnswerJudgesTheChosenRanking() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    Three_Wires_v1View view = model._view;
    int right = (int) model.scramble;
    click(answers(view)[right-1]);
    assertEquals(right, model.answerchoice);
    click(view.checkanswer);
    assertEquals("Correct!", view.Feedback.getText());
    assertEquals(Color.GREEN, view.Feedback.getBackground());
    // right % 6 is the next button, wrapping round: right = 6 gives index 0, which is answer1.
    // Choosing it deselects the right one.
    click(answers(view)[right%6]);
    assertFalse(answers(view)[right-1].isSelected());
    click(view.checkanswer);
    assertEquals("Sorry - please try again.", view.Feedback.getText());
    assertEquals(Color.RED, view.Feedback.getBackground());
  }

  @Test public void resetPutsEverythingBack() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    Three_Wires_v1View view = model._view;
    drag(view.plottingPanel, 0, 1.4641, 1, 3);
    click(view.showlines);
    click(view.movable);
    click(view.answer4);
    click(view.checkanswer);
    // Reset must undo every earlier step: position, check boxes, enabled wires, answer choice,
    // feedback and colours.
    click(view.reset);
    assertEquals(0, model.x3, 0);
    assertEquals(1.4641, view.wire3.y, 0);
    assertTrue(view.movable.isSelected());
    assertTrue(view.wire3.enabled);
    assertFalse(view.showlines.isSelected());
    assertFalse(view.lineB.visible);
    assertTrue(view.answer1.isSelected());
    assertEquals(1, model.answerchoice);
    assertEquals("Look for feedback here", view.Feedback.getText());
    assertEquals(GREY, view.Feedback.getBackground());
    assertEquals(colourOf(model.I1), view.wire1.color);
  }

  @Test public void helpOpensAndClosesFromTheButtonAndTheDialog() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    Three_Wires_v1View view = model._view;
    click(view.instructions);
    assertTrue(view.helpBox.isShowing());
    assertEquals("Help", view.helpBox.getTitle());
    assertEquals(11, view.helpBox.getContentPane().getComponentCount());
    assertEquals("Hide Help", view.instructions.getText());
    click(view.instructions);
    assertFalse(view.helpBox.isVisible());
    assertEquals("Show Help", view.instructions.getText());
    click(view.instructions);
    // WINDOW_CLOSING is the event the window system sends when the user closes the dialog. The
    // program must then also clear helpFlag and relabel the button.
    onEdt(() -> view.helpBox.dispatchEvent(new WindowEvent(view.helpBox, WindowEvent.WINDOW_CLOSING)));
    assertFalse(view.helpBox.isVisible());
    assertFalse(model.helpFlag);
    assertEquals("Show Help", view.instructions.getText());
    click(view.instructions);
    assertTrue(view.helpBox.isShowing());
  }

  /** Started through main in a JVM of its own, it closes its main window. */
  public static class Quit {
    /**
     * Runs in a child JVM: it starts the program through main and closes each showing frame as a
     * user would. If the JVM is still alive five seconds later, it exits with 3.
     */
    public static void main(String[] args) throws Exception {
      Three_Wires_v1.main(args);
      onEdt(() -> {
        for (Frame frame : Frame.getFrames()) {
          if (frame.isShowing()) frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        }
      });
      Thread.sleep(5000);
      System.exit(3); // the program did not end
    }
  }

  @Test public void closingTheMainWindowEndsTheProgram() throws Exception {
    // A separate JVM runs with this JVM's java binary and class path, because the program ending
    // would end its own JVM. Its exit status must be 0, not the 3 that Quit gives.
    Process process = new ProcessBuilder(System.getProperty("java.home")+"/bin/java", "-cp", System.getProperty("java.class.path"), Quit.class.getName())
        .inheritIO().start();
    assertEquals(0, process.waitFor());
  }

  // The rules the jobs rest on

  @Test public void eachScrambleMatchesItsAnswerLabel() {
    Three_Wires_v1 model = new Three_Wires_v1();
    Set<Double> seen = new HashSet<Double>();
    while (seen.size()<6) {
      model.scrambler();
      seen.add(model.scramble);
      // "|Ia| > |Ib| > |Ic|": the digits name the wires from the largest current down
      String label = answers(model._view)[(int) model.scramble-1].getText();
      double[] magnitude = {0, Math.abs(model.I1), Math.abs(model.I2), Math.abs(model.I3)};
      // In '|Ia| > |Ib| > |Ic|' the digits a, b and c sit at characters 2, 9 and 16. magnitude[0]
      // pads the array so that each digit indexes its own wire.
      assertEquals(label, 300, magnitude[label.charAt(2)-'0'], 0);
      assertEquals(label, 200, magnitude[label.charAt(9)-'0'], 0);
      assertEquals(label, 100, magnitude[label.charAt(16)-'0'], 0);
    }
  }

  @Test public void sameSignCurrentsAttractAndOppositeOnesRepel() {
    Three_Wires_v1 model = new Three_Wires_v1();
    // Wires 1 and 2 are two apart on the x axis, and wire 3 carries no current, so it adds
    // nothing.
    model.x1 = -1; model.y1 = 0; model.x2 = 1; model.y2 = 0; model.x3 = 0; model.y3 = 4;
    model.I1 = 100; model.I2 = 200; model.I3 = 0;
    model._constraints1();
    assertTrue(model.F12x>0);
    assertEquals(-model.F12x, model.F21x, 0);
    // dx = 2 and r² = 4, so mu·I1·I2·dx/r² = mu·100·200/2.
    assertEquals(model.mu*100*200/2, model.F12x, 1e-15);
    assertEquals(0, model.F13x, 0);
    // Opposite signs repel: wire 1 is pushed toward -x and wire 2 toward +x.
    model.I2 = -200;
    model._constraints1();
    assertTrue(model.F12x<0);
    assertTrue(model.F2x>0);
    model.I1 = -100;
    model._constraints1();
    assertTrue(model.F12x>0);
  }

  @Test public void ballColourFollowsTheCurrentSign() {
    Three_Wires_v1 model = new Three_Wires_v1();
    model.I1 = 100; model.I2 = -100; model.I3 = 0;
    model._constraints1();
    assertEquals(RED, model.colorball1);
    assertEquals(BLUE, model.colorball2);
    assertEquals(new Color(200, 200, 200), model.colorball3);
  }

  @Test public void squarePlotKeepsOneScaleOnAWidePanel() throws Exception {
    PlottingPanel2D plot = new Three_Wires_v1()._view.plottingPanel;
    onEdt(() -> {
      // The panel is much wider than tall. The square plot must keep one scale on both axes, show
      // the whole -5 to 5 height and centre x = 0, and pixel conversions must round-trip within
      // one pixel.
      plot.setSize(700, 300);
      double perUnitX = plot.xToPix(1)-plot.xToPix(0), perUnitY = plot.yToPix(0)-plot.yToPix(1);
      assertEquals(perUnitX, perUnitY, 1e-9);
      assertTrue(plot.yToPix(-5)<=300 && plot.yToPix(5)>=0);
      assertEquals(350, plot.xToPix(0), 25); // centred across the width
      assertEquals(2.5, plot.pixToX((int) Math.round(plot.xToPix(2.5))), 1/perUnitX);
      assertEquals(-4, plot.pixToY((int) Math.round(plot.yToPix(-4))), 1/perUnitY);
    });
  }

  @Test public void twoWiresOnOneSpotDrawWithoutThrowing() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    PlottingPanel2D plot = model._view.plottingPanel;
    drag(plot, -2, -2, 1, 1);
    // Both wires end at (1, 1), so their distance is zero, dx and r² are 0, and the force comes
    // out NaN or infinite.
    drag(plot, 2, -2, 1, 1);
    assertEquals(model.x1, model.x2, 0);
    assertTrue(Double.isNaN(model.F1x) || Double.isInfinite(model.F1x));
    BufferedImage image = new BufferedImage(plot.getWidth(), plot.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Painting into an off-screen image runs the full draw without showing it, and any exception
    // fails the test through invokeAndWait.
    onEdt(() -> plot.paint(image.getGraphics()));
  }
}
