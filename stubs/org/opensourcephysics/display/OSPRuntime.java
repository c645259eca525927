// Replacement of the plotting library's OSPRuntime: the look and feel, and whether a launcher hosts the program.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {

  /**
   * Sets whether the look and feel draws the windows' decorations, then the look and feel itself,
   * by an installed one's name (Metal, Nimbus...) or by its class name. An unknown one is reported
   * and the default is kept.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Unknown look and feel: "+name+". The default one is kept.");
    }
  }

  // A launcher that hosts the program says so with the system property osp_launcher=true
  public static boolean isLauncherMode() { return Boolean.getBoolean("osp_launcher"); }
}
