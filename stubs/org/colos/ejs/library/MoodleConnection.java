// Plain stand-in for the authoring tool's course-server connection: no course server can be had here, so it keeps what it is handed and does nothing else.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
