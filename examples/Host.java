// Plays a host's part for the program: a launcher's frame (J11) or a web page's applet (J12).
// Run after the build: java -cp target/classes examples/Host.java launcher|applet
import java.net.URL;

import javax.swing.JFrame;

import EP.EP_chapter19.Three_Wires_v1_pkg.Three_Wires_v1;
import org.colos.ejs.library.LauncherApplet;

public class Host {
  /**
   * The applet classes are deprecated for removal, so their use is marked here to keep the build
   * free of that warning.
   */
  @SuppressWarnings("removal")
  public static void main(String[] args) throws Exception {
    JFrame frame = new JFrame("Host");
    if (args.length>0 && args[0].equals("applet")) {
      // The web page: the applet's parameters and the window it sits in
      LauncherApplet applet = new LauncherApplet();
      applet.setStub(new java.applet.AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return null; }
        public URL getCodeBase() { return null; }
        // Only these two parameters are answered. Any other name gives null, as it would for a
        // parameter the page does not set.
        public String getParameter(String name) {
          if (name.equals("locale")) return "es";
          if (name.equals("MoodleURL")) return "http://localhost/moodle";
          return null;
        }
        public java.applet.AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) {}
      });
      frame.setContentPane(applet);
      frame.setSize(Three_Wires_v1._getEjsAppletDimension());
      frame.setLocation(50, 50);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      // The model is built with the applet before the frame is shown.
      new Three_Wires_v1(null, null, null, applet, args, true);
      frame.setVisible(true);
    }
    else System.out.println("Main pane: "+Three_Wires_v1.getModelPane(args, frame).getClass().getName());
  }
}
