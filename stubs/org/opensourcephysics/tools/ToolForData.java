// Plain stand-in for the plotting library's data-analysis tool: none can be had here, so it keeps the tool it is handed and does nothing else.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData tool) { ToolForData.tool = tool; }
}
