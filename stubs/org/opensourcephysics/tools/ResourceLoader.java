// Plain stand-in for the plotting library's ResourceLoader: this program loads nothing through it, so it keeps the search paths it is handed and does nothing else.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  /**
   * Stored paths are never searched here.
   */
  public static void addSearchPath(String path) { searchPaths.add(path); }
}
