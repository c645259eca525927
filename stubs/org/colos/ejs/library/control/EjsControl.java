// Replacement of the authoring tool's EjsControl: a view's variables, its named elements, their bindings and the action strings.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  // An action string: target.method() or method("argument")
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  static int defaultScreen = -1;

  private final Simulation simulation;
  final String startWindow;
  final Frame frame;
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,Object> values = new HashMap<String,Object>();
  private final Map<String,List<String>> listeners = new HashMap<String,List<String>>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  boolean updateSimulation = true;
  private URL userCodebase;

  // The screen that window locations are relative to
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  // When a frame is given, the window named startWindow is built inside it
  public EjsControl(Simulation simulation, String startWindow, Frame frame) {
    this.simulation = simulation;
    this.startWindow = startWindow;
    this.frame = frame;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  // Starts with no variables: the first update declares them
  public void initialize() { values.clear(); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  // The widgets follow the values as they arrive
  public void update() { propagateValues(); }

  public abstract void propagateValues();

  public abstract void blockVariable(String name);

  // Shows the windows that waited for the first reset
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  // The elements have no pop-up menus in this replacement
  public void addElementsMenuEntries() {}

  public void addListener(String variable, String method) {
    if (!listeners.containsKey(variable)) listeners.put(variable, new ArrayList<String>());
    listeners.get(variable).add(method);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    element.object = element.createObject();
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    if (object instanceof RootPaneContainer) return ((RootPaneContainer) object).getContentPane();
    return (Component) object;
  }

  public void setValue(String name, boolean value) { setValue(name, (Object) value); }

  public void setValue(String name, int value) { setValue(name, (Object) value); }

  public void setValue(String name, double value) { setValue(name, (Object) value); }

  public void setValue(String name, String value) { setValue(name, (Object) value); }

  // Stores the variable and passes it to every property bound to it
  public void setValue(String name, Object value) {
    values.put(name, value);
    for (ControlElement element : elements.values()) element.variableChanged(name, value);
  }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public String getString(String name) { return (String) values.get(name); }

  public Object getObject(String name) { return values.get(name); }

  boolean isVariable(String name) { return values.containsKey(name); }

  // A user's change of a variable: stored, blocked, then read by its listeners
  void userChange(String variable, Object value) {
    setValue(variable, value);
    blockVariable(variable);
    if (!updateSimulation || !listeners.containsKey(variable)) return;
    for (String listener : listeners.get(variable)) invoke(listener);
  }

  // Calls the action's method by reflection on its target; without a target, on the simulation
  void invoke(String action) {
    if (action==null || !updateSimulation) return;
    Matcher matcher = ACTION.matcher(action.trim());
    try {
      if (!matcher.matches()) throw new IllegalArgumentException("not an action");
      Object target = matcher.group(1)==null ? simulation : targets.get(matcher.group(1));
      if (matcher.group(3)==null) target.getClass().getMethod(matcher.group(2)).invoke(target);
      else target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
    } catch (Exception exc) {
      System.err.println("Action "+action+" failed:");
      exc.printStackTrace();
    }
  }
}
