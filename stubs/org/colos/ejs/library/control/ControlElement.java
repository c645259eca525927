// Replacement of the authoring tool's ControlElement: one named element of a view, its properties and their bindings to variables.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

public abstract class ControlElement {
  private static final Set<String> ACTIONS = new HashSet<String>(Arrays.asList(
      "action", "actionon", "actionoff", "onExit", "onClosing", "_ejs_SecondAction_"));

  protected EjsControl control;
  protected String name;
  protected Object object; // the visual: a Swing component or a drawable
  private final Map<String,String> bindings = new HashMap<String,String>(); // property -> variable
  private final Map<String,String> actions = new HashMap<String,String>();
  private String position;
  private Container parent;

  protected abstract Object createObject();

  public Object getObject() { return object; }

  /**
   * A variable's name, or %name%, binds the property to that variable. Any other value is a
   * constant; double quotes around it are dropped.
   */
  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    String variable = value.length()>2 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length()-1) : value;
    if (control.isVariable(variable)) {
      bindings.put(property, variable);
      apply(property, control.getObject(variable));
      return this;
    }
    bindings.remove(property);
    if (value.length()>1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length()-1);
    apply(property, value);
    return this;
  }

  /**
   * Sets a property from a variable's value or from a constant's text. Here: what every Swing
   * element shares; subclasses take their own properties first.
   */
  protected void apply(String property, Object value) {
    if ("parent".equals(property)) {
      parent = (Container) control.getComponent((String) value);
      attach(parent);
    } else if ("position".equals(property)) {
      position = (String) value;
      if (parent!=null) attach(parent);
    } else if ("size".equals(property)) ((Component) object).setPreferredSize(toDimension(value));
    else if ("background".equals(property)) ((Component) object).setBackground(toColor(value));
    else if ("foreground".equals(property)) ((Component) object).setForeground(toColor(value));
    else if ("font".equals(property)) ((Component) object).setFont(toFont(value));
  }

  // Adds the object to its parent, at its position when the parent has a border layout
  protected void attach(Container parent) {
    Component component = (Component) object;
    if (component.getParent()!=null) component.getParent().remove(component);
    String where = null;
    if (position!=null && parent.getLayout() instanceof BorderLayout) where = position.substring(0, 1).toUpperCase()+position.substring(1);
    parent.add(component, where);
    ((JComponent) parent).revalidate();
  }

  // Called by the view's reset, once the elements are restored
  protected void reset() {}

  // The window given to the view for this element, if any
  protected Frame hostFrame() { return name.equals(control.startWindow) ? control.frame : null; }

  void variableChanged(String variable, Object value) {
    for (Map.Entry<String,String> binding : bindings.entrySet()) {
      if (binding.getValue().equals(variable)) apply(binding.getKey(), value);
    }
  }

  /**
   * A user's change of properties, given as property, value, ...: their variables first, then the
   * named action, then the second action.
   */
  protected void userChange(String action, Object... propertyValues) {
    for (int i = 0; i<propertyValues.length; i += 2) {
      String variable = bindings.get(propertyValues[i]);
      if (variable!=null) control.userChange(variable, propertyValues[i+1]);
    }
    if (action!=null) control.invoke(actions.get(action));
    control.invoke(actions.get("_ejs_SecondAction_"));
  }

  // The default screen's configuration; a screen that doesn't exist means the default one
  protected static GraphicsConfiguration screen() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    int screen = EjsControl.defaultScreen;
    GraphicsDevice device = screen>=0 && screen<screens.length ? screens[screen] : environment.getDefaultScreenDevice();
    return device.getDefaultConfiguration();
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(((String) value).trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(((String) value).trim());
  }

  // A java.awt.Color, null, or the name of a colour in any case (RED, green...)
  protected static Color toColor(Object value) {
    if (!(value instanceof String)) return (Color) value;
    try {
      return (Color) Color.class.getField(((String) value).trim().toUpperCase()).get(null);
    } catch (Exception exc) {
      return null;
    }
  }

  // Name,STYLE,size; an unknown style is plain
  protected static Font toFont(Object value) {
    String[] part = ((String) value).split(",");
    int style = Font.PLAIN;
    try {
      style = Font.class.getField(part[1].trim().toUpperCase()).getInt(null);
    } catch (ReflectiveOperationException exc) {}
    return new Font(part[0].trim(), style, Integer.parseInt(part[2].trim()));
  }

  // Comma-separated whole numbers: w,h or x,y...
  protected static int[] toInts(Object value) {
    String[] part = ((String) value).split(",");
    int[] number = new int[part.length];
    for (int i = 0; i<part.length; i++) number[i] = Integer.parseInt(part[i].trim());
    return number;
  }

  protected static Dimension toDimension(Object value) {
    int[] size = toInts(value);
    return new Dimension(size[0], size[1]);
  }
}
