// Replacement of the authoring tool's ControlPanel: a panel with a layout and a border, placed in its parent.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private int[] insets = {1, 1, 1, 1};
  private String borderType;
  private Color borderColor;

  protected Object createObject() { return new JPanel(); }

  protected void apply(String property, Object value) {
    JPanel panel = (JPanel) object;
    if ("layout".equals(property)) panel.setLayout(toLayout((String) value));
    else if ("border".equals(property) || "borderType".equals(property) || "borderColor".equals(property)) {
      // border: the insets top,left,bottom,right; any other value keeps one pixel a side
      int[] numbers = "border".equals(property) ? toInts(value) : insets;
      if (numbers.length==4) insets = numbers;
      if ("borderType".equals(property)) borderType = (String) value;
      if ("borderColor".equals(property)) borderColor = toColor(value);
      panel.setBorder("MATTE".equalsIgnoreCase(borderType)
          ? BorderFactory.createMatteBorder(insets[0], insets[1], insets[2], insets[3], borderColor)
          : BorderFactory.createEmptyBorder(insets[0], insets[1], insets[2], insets[3]));
    }
    else super.apply(property, value);
  }

  // border, or grid:rows,columns,hgap,vgap
  static LayoutManager toLayout(String value) {
    if (!value.startsWith("grid:")) return new BorderLayout();
    int[] grid = toInts(value.substring(5));
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }
}
