// Plain stand-in for the plotting library's full data-analysis tool: none can be had here; it does nothing.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
