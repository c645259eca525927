/*
 * Checks the start options, the two hosts (a caller's frame and an applet), translation, page
 * switches and description-page lookup, with a fresh model in each test. The helpers capture
 * printed output around an action and find a button or text component by its text. They also build
 * an applet whose parameters come from a map, and read the simulation's connection field by
 * reflection. Every window is disposed after each test.
 */
package EP.EP_chapter19.Three_Wires_v1_pkg;

import static EP.EP_chapter19.Three_Wires_v1_pkg.JobsTest.click;
import static EP.EP_chapter19.Three_Wires_v1_pkg.JobsTest.drag;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;

/** The jobs J10 to J15: start options, hosts, translation, page switches and description pages. */
public class HostTest {

  @After public void closeWindows() {
    for (Window window : Window.getWindows()) window.dispose();
  }

  interface Action { void run() throws Exception; }

  // What the action prints on the standard output, or with err on the error output
  static String printed(boolean err, Action action) throws Exception {
    // The replaced stream is kept so that finally restores it even when the action throws, and
    // autoflush makes each println reach the buffer.
    PrintStream old = err ? System.err : System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    if (err) System.setErr(new PrintStream(bytes, true)); else System.setOut(new PrintStream(bytes, true));
    try {
      action.run();
    } finally {
      if (err) System.setErr(old); else System.setOut(old);
    }
    return bytes.toString();
  }

  // The first component of that type showing that text
  static <T extends Component> T find(Container container, Class<T> type, String text) {
    for (Component child : container.getComponents()) {
      // A match must be a button or a text component, because for any other type the cast to
      // JTextComponent throws.
      if (type.isInstance(child) && text.equals(child instanceof AbstractButton ? ((AbstractButton) child).getText() : ((JTextComponent) child).getText())) return type.cast(child);
      // The search is pre-order: a child's descendants are searched before its next sibling. Every
      // Swing component is a Container, so buttons are searched into as well.
      T found = child instanceof Container ? find((Container) child, type, text) : null;
      if (found!=null) return found;
    }
    return null;
  }

  @SuppressWarnings("removal")
  static LauncherApplet applet(Map<String,String> parameters) {
    LauncherApplet applet = new LauncherApplet();
    applet.setStub(new java.applet.AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      // A name missing from the map gives null, as on a page without that parameter.
      public String getParameter(String name) { return parameters.get(name); }
      public java.applet.AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    return applet;
  }

  /**
   * eMersion is protected in Simulation, and this class is neither in Simulation's package nor a
   * subclass of it, so the field is read by reflection. It is null when no connection was made.
   */
  static Object eMersion(Three_Wires_v1 model) throws Exception {
    Field field = Simulation.class.getDeclaredField("eMersion");
    field.setAccessible(true);
    return field.get(model._simulation);
  }

  @Test public void unknownLookAndFeelOrScreenStillStarts() throws Exception {
    // An unknown look-and-feel name must not stop start-up: the method returns true and names the
    // value on the error output.
    String err = printed(true, () -> assertTrue(Three_Wires_v1._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook", "-_doNotDecorateWindows"})));
    assertTrue(err, err.contains("NoSuchLook"));
    assertTrue(Three_Wires_v1._common_initialization(new String[] {"-_lookAndFeel"})); // no name given
    // For a screen number that has no device, ControlElement.screen takes the default device, and
    // the window must still show at (0, 0).
    System.setProperty("screen", "7");
    try {
      Three_Wires_v1._common_initialization(new String[0]);
      Three_Wires_v1 model = new Three_Wires_v1();
      assertTrue(model._view.MainWindow.isShowing());
      assertEquals(new Point(0, 0), model._view.MainWindow.getLocation());
    } finally {
      // The property and the static default screen both outlive this test, so both are reset for
      // later tests.
      System.clearProperty("screen");
      EjsControl.setDefaultScreen(0);
    }
  }

  @Test public void hostFrameHoldsTheWorkingMainPane() throws Exception {
    JFrame host = new JFrame();
    JComponent pane = Three_Wires_v1.getModelPane(new String[0], host);
    assertSame(host.getContentPane(), pane);
    assertTrue(pane.isShowing());
    assertEquals("Magnetic Force: Three Wires", host.getTitle());
    JTextComponent feedback = find(pane, JTextComponent.class, "Look for feedback here");
    click(find(pane, AbstractButton.class, "Check Answer"));
    // Either verdict passes, since the right answer depends on the random scramble.
    assertTrue(feedback.getText(), feedback.getText().equals("Correct!") || feedback.getText().equals("Sorry - please try again."));
  }

  @Test public void appletShowsTheMainPaneInItsLocale() throws Exception {
    LauncherApplet applet = applet(Map.of("locale", "es", "MoodleURL", "http://localhost/moodle"));
    // A one-element array lets the lambda hand the model back, because captured locals must be
    // effectively final.
    Three_Wires_v1[] model = new Three_Wires_v1[1];
    String out = printed(false, () -> model[0] = new Three_Wires_v1(null, null, null, applet, null, true));
    assertTrue(out, out.contains("MoodleURL = http://localhost/moodle"));
    assertTrue(eMersion(model[0]) instanceof MoodleConnection);
    Three_Wires_v1View view = model[0]._view;
    assertSame(view.getComponent("MainWindow"), applet.getContentPane());
    assertFalse(view.MainWindow.isVisible());
    assertEquals("Comprobar respuesta", view.checkanswer.getText());
    // With no parameters, the address prints as null, no connection is made and the English texts
    // are shown.
    out = printed(false, () -> model[0] = new Three_Wires_v1(null, null, null, applet(Map.of()), null, true));
    assertTrue(out, out.contains("MoodleURL = null"));
    assertNull(eMersion(model[0]));
    assertEquals("Check Answer", model[0]._view.checkanswer.getText());
  }

  @Test public void bundleTranslatesTheViewForTheCurrentLocale() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    Three_Wires_v1View view = model._view;
    assertEquals("Check Answer", view.checkanswer.getText());
    model._simulation.setLocaleItem(LocaleItem.getLocaleItem("es"), false);
    assertEquals("Comprobar respuesta", view.checkanswer.getText());
    assertEquals("Get new currents", view.newvalues.getText());
    click(view.reset);
    assertEquals("Comprobar respuesta", view.checkanswer.getText());
    // A chosen locale without a bundle shows the code's texts, not the machine locale's bundle
    Locale machine = Locale.getDefault();
    // Making Spanish the machine default means a fallback to the machine locale would show up as
    // Spanish text.
    Locale.setDefault(new Locale("es"));
    try {
      model._simulation.setLocaleItem(LocaleItem.getLocaleItem("en"), false);
      assertEquals("Check Answer", view.checkanswer.getText());
    } finally {
      // The default locale is JVM-wide, and later tests expect English texts.
      Locale.setDefault(machine);
    }
  }

  /**
   * With a page switched off, its code does not run. With Cons Page off, the forces stay as they
   * were through a drag and new currents. With Init Page off, randnum survives _initializeModel.
   */
  @Test public void pageSwitchesTurnInitialisationAndConstraintsOff() throws Exception {
    Three_Wires_v1 model = new Three_Wires_v1();
    double f1x = model.F1x, f3y = model.F3y;
    model._setPageEnabled("Cons Page", false);
    drag(model._view.plottingPanel, -2, -2, 1, 0);
    click(model._view.newvalues);
    // The wire still follows the drag to (1, 0); only its forces stay unchanged.
    assertEquals(1, model.x1, 0.05);
    assertEquals(f1x, model.F1x, 0);
    assertEquals(f3y, model.F3y, 0);
    model._setPageEnabled("Init Page", false);
    double randnum = model.randnum;
    model._initializeModel();
    assertEquals(randnum, model.randnum, 0);
    // An unknown page is reported on the standard output, not thrown.
    String out = printed(false, () -> model._setPageEnabled("Other Page", true));
    assertTrue(out, out.contains("Page not found: Other Page"));
    model._setPageEnabled("Cons Page", true);
    model._updateModel();
    assertEquals(JobsTest.force(model, 0)[0], model.F1x, 1e-12);
  }

  @Test public void descriptionPagesPreferTheExactLocaleThenTheDefault() {
    Three_Wires_v1._addHtmlPageInfo("Intro", "default", "intro.html", "Intro");
    Three_Wires_v1._addHtmlPageInfo("Intro", "es", "intro_es.html", "Introducción");
    Three_Wires_v1._addHtmlPageInfo("Odd", "not_a_locale", "odd.html", "Odd");
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    // The exact locale wins when it has an entry.
    assertEquals(spanish, Three_Wires_v1._getHtmlPageClassInfo("Intro", spanish).getLocaleItem());
    // French has no entry, so the default entry is returned.
    assertTrue(Three_Wires_v1._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(Three_Wires_v1._getHtmlPageClassInfo("Nope", spanish));
    assertNull(LocaleItem.getLocaleItem("not_a_locale"));
    // The Odd page's code is not a locale, so the page is not found even under the default.
    assertNull(Three_Wires_v1._getHtmlPageClassInfo("Odd", LocaleItem.getLocaleItem("default")));
  }
}
