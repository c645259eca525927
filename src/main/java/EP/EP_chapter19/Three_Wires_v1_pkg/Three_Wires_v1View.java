/*
 * Builds the window, plot and help dialog for an exercise on three current-carrying wires, and
 * keeps these widgets in step with the public fields of the model. The constructor links the view
 * to the simulation and the model, resets the model, and builds the element tree on the Swing
 * event thread. It then registers one listener for each model variable. Values flow in two
 * directions through the same variable names: read(name) copies a widget value into the model, and
 * propagateValues copies model fields out to the widgets. One boolean flag per variable, cleared
 * by blockVariable and set again by read and reset, decides whether propagateValues may overwrite
 * a value.
 */
package EP.EP_chapter19.Three_Wires_v1_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlTextField;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View for the three-wires exercise, holding direct references to the Swing and drawing objects
 * that createControl builds, plus one push flag for each model variable. Adding a model variable
 * means adding a matching flag, listener, read branch, propagateValues branch, blockVariable
 * branch and reset line, all spelled with the same name string.
 */
class Three_Wires_v1View extends EjsControl implements View {
  /**
   * Simulation that owns this view; propagateValues queries it for play and pause state, and every
   * translated label and size goes through its translateString with a fallback text.
   */
  private Three_Wires_v1Simulation _simulation;
  /**
   * Model whose public fields read and propagateValues copy to and from; the constructor also sets
   * the model's _view field to this object.
   */
  private Three_Wires_v1 _model;

  /**
   * Top window, taken from getObject of the ControlFrame registered as "MainWindow"; the other
   * public fields below are filled the same way in createControl.
   */
  public Component MainWindow;
  public JPanel RightPanel;
  public JPanel ButtonsPanel;
  public JCheckBox movable;
  public JCheckBox showlines;
  public JTextField redmessage;
  public JTextField bluemessage;
  public JButton newvalues;
  public JButton checkanswer;
  public JButton reset;
  public JButton instructions;
  /**
   * Drawing area for the wires, force arrows and guide segments; createControl fixes both axes to
   * the range -5 to 5 with autoscaling off.
   */
  public PlottingPanel2D plottingPanel;
  /**
   * Six guide segments, lineA to lineF, whose visibility follows showlinesflag so they appear only
   * while the "Show helpful lines" box is checked.
   */
  public InteractiveArrow lineA;
  public InteractiveArrow lineB;
  public InteractiveArrow lineC;
  public InteractiveArrow lineD;
  public InteractiveArrow lineE;
  public InteractiveArrow lineF;
  /**
   * One particle per wire, placed at (x1,y1), (x2,y2) and (x3,y3) and coloured by colorball1 to
   * colorball3.
   */
  public InteractiveParticle wire1;
  public InteractiveParticle wire2;
  public InteractiveParticle wire3;
  /**
   * Net-force arrows that start at each wire's position and take their components from F1x/F1y,
   * F2x/F2y and F3x/F3y.
   */
  public InteractiveArrow vector1;
  public InteractiveArrow vector2;
  public InteractiveArrow vector3;
  /**
   * Text labels "1", "2" and "3" drawn at the same positions as the wires.
   */
  public InteractiveText label1;
  public InteractiveText label2;
  public InteractiveText label3;
  /**
   * Bottom grid that holds the prompt, the feedback field and the six ranking choices, eight cells
   * in all.
   */
  public JPanel Table;
  public JTextField tf1;
  /**
   * Read-only text field showing the model's feedback string, with its background taken from
   * backgroundColor.
   */
  public JTextField Feedback;
  /**
   * Radio buttons for the six possible orderings of the three current magnitudes; each one calls
   * its own model method when switched on.
   */
  public JRadioButton answer1;
  public JRadioButton answer2;
  public JRadioButton answer3;
  public JRadioButton answer4;
  public JRadioButton answer5;
  public JRadioButton answer6;
  /**
   * Help dialog whose visibility follows helpFlag; the line fields below are its rows of fixed
   * text.
   */
  public JDialog helpBox;
  public JTextField line1;
  public JTextField line2;
  public JTextField line2a;
  public JTextField line3;
  public JTextField line4;
  public JTextField line5;
  public JTextField line5a;
  public JTextField line6;
  public JTextField line7;
  public JTextField line8;
  public JTextField line9;

  /**
   * One flag per model variable, all starting true so the first propagateValues pushes every
   * value. blockVariable sets a flag to false, so propagateValues then skips that variable. read
   * sets it back to true once the widget value has been copied into the model, and reset sets
   * every flag to true.
   */
  private boolean __mu_canBeChanged__ = true,
                  __x1_canBeChanged__ = true,
                  __x2_canBeChanged__ = true,
                  __x3_canBeChanged__ = true,
                  __y1_canBeChanged__ = true,
                  __y2_canBeChanged__ = true,
                  __y3_canBeChanged__ = true,
                  __I1_canBeChanged__ = true,
                  __I2_canBeChanged__ = true,
                  __I3_canBeChanged__ = true,
                  __F12x_canBeChanged__ = true,
                  __F12y_canBeChanged__ = true,
                  __F13x_canBeChanged__ = true,
                  __F13y_canBeChanged__ = true,
                  __F1x_canBeChanged__ = true,
                  __F1y_canBeChanged__ = true,
                  __F21x_canBeChanged__ = true,
                  __F21y_canBeChanged__ = true,
                  __F23x_canBeChanged__ = true,
                  __F23y_canBeChanged__ = true,
                  __F2x_canBeChanged__ = true,
                  __F2y_canBeChanged__ = true,
                  __F31x_canBeChanged__ = true,
                  __F31y_canBeChanged__ = true,
                  __F32x_canBeChanged__ = true,
                  __F32y_canBeChanged__ = true,
                  __F3x_canBeChanged__ = true,
                  __F3y_canBeChanged__ = true,
                  __helpLabel_canBeChanged__ = true,
                  __helpFlag_canBeChanged__ = true,
                  __zeroval_canBeChanged__ = true,
                  __rSquared_canBeChanged__ = true,
                  __feedback_canBeChanged__ = true,
                  __answerchoice_canBeChanged__ = true,
                  __scramble_canBeChanged__ = true,
                  __randnum_canBeChanged__ = true,
                  __backgroundColor_canBeChanged__ = true,
                  __movableflag_canBeChanged__ = true,
                  __centery_canBeChanged__ = true,
                  __showlinesflag_canBeChanged__ = true,
                  __redness_canBeChanged__ = true,
                  __greenness_canBeChanged__ = true,
                  __blueness_canBeChanged__ = true,
                  __colorball1_canBeChanged__ = true,
                  __colorball2_canBeChanged__ = true,
                  __colorball3_canBeChanged__ = true,
                  __backColor_canBeChanged__ = true;

  /**
   * The order of steps matters: the model is reset before any widget exists, updates to the
   * simulation stay off while elements are built, and the variable listeners are added only after
   * the second update. This way building the widgets cannot write half-built values back into the
   * model.
   */
  public Three_Wires_v1View(Three_Wires_v1Simulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // getModel is cast to this exercise's model type; any other model type fails here with a
    // ClassCastException before anything is built.
    _model = (Three_Wires_v1) _simulation.getModel();
    // The back-reference is set before _resetModel runs, so model code run during the reset can
    // already reach this view.
    _model._view = this;

    // Registers the simulation and the model under the names "_simulation" and "_model", which the
    // action strings in createControl use, for example "_model._method_for_reset_action()".
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);


    // Resets the model fields before the widgets are built, so the values that propagateValues
    // later pushes are the reset ones.
    _model._resetModel();

  initialize();

    // Turns updating of the simulation off while elements are created; it is switched back on only
    // after the elements exist and a second update has run.
    setUpdateSimulation(false);

    // When the jnlp.codebase property is absent, getProperty returns null and building the URL
    // throws. The empty catch swallows this and any other failure, so the user codebase is simply
    // left unset.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}

    update();

    // Swing components must be created on the event dispatch thread. When the constructor already
    // runs there, createControl is called directly. Otherwise invokeAndWait blocks until it
    // finishes, so the public widget fields are assigned before the constructor goes on.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else try{
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          createControl();
        }
      });
    } catch (InvocationTargetException exc) { exc.printStackTrace(); }
    catch (InterruptedException exc) { exc.printStackTrace(); }

    addElementsMenuEntries();

    // Second update, now with every element in place, so the widgets show the reset model values
    // before updates to the simulation are switched back on.
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each running the script apply("name") for its own variable
    // name. The list covers the same 47 names as the flags, in the same order.
    addListener("mu", "apply(\"mu\")");
    addListener("x1", "apply(\"x1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("x3", "apply(\"x3\")");
    addListener("y1", "apply(\"y1\")");
    addListener("y2", "apply(\"y2\")");
    addListener("y3", "apply(\"y3\")");
    addListener("I1", "apply(\"I1\")");
    addListener("I2", "apply(\"I2\")");
    addListener("I3", "apply(\"I3\")");
    addListener("F12x", "apply(\"F12x\")");
    addListener("F12y", "apply(\"F12y\")");
    addListener("F13x", "apply(\"F13x\")");
    addListener("F13y", "apply(\"F13y\")");
    addListener("F1x", "apply(\"F1x\")");
    addListener("F1y", "apply(\"F1y\")");
    addListener("F21x", "apply(\"F21x\")");
    addListener("F21y", "apply(\"F21y\")");
    addListener("F23x", "apply(\"F23x\")");
    addListener("F23y", "apply(\"F23y\")");
    addListener("F2x", "apply(\"F2x\")");
    addListener("F2y", "apply(\"F2y\")");
    addListener("F31x", "apply(\"F31x\")");
    addListener("F31y", "apply(\"F31y\")");
    addListener("F32x", "apply(\"F32x\")");
    addListener("F32y", "apply(\"F32y\")");
    addListener("F3x", "apply(\"F3x\")");
    addListener("F3y", "apply(\"F3y\")");
    addListener("helpLabel", "apply(\"helpLabel\")");
    addListener("helpFlag", "apply(\"helpFlag\")");
    addListener("zeroval", "apply(\"zeroval\")");
    addListener("rSquared", "apply(\"rSquared\")");
    addListener("feedback", "apply(\"feedback\")");
    addListener("answerchoice", "apply(\"answerchoice\")");
    addListener("scramble", "apply(\"scramble\")");
    addListener("randnum", "apply(\"randnum\")");
    addListener("backgroundColor", "apply(\"backgroundColor\")");
    addListener("movableflag", "apply(\"movableflag\")");
    addListener("centery", "apply(\"centery\")");
    addListener("showlinesflag", "apply(\"showlinesflag\")");
    addListener("redness", "apply(\"redness\")");
    addListener("greenness", "apply(\"greenness\")");
    addListener("blueness", "apply(\"blueness\")");
    addListener("colorball1", "apply(\"colorball1\")");
    addListener("colorball2", "apply(\"colorball2\")");
    addListener("colorball3", "apply(\"colorball3\")");
    addListener("backColor", "apply(\"backColor\")");
  }


  /**
   * No-argument read does nothing; every copy from widget to model goes through read(String) one
   * variable at a time.
   */
  public void read() {
  }
  /**
   * Copies the widget value named _n into the model field of the same name, using the getter that
   * matches the field's type: getDouble, getInt, getBoolean, getString or getObject. It then sets
   * the variable's flag to true again. The names are distinct, so at most one branch matches, and
   * an unknown name changes nothing. Example: read("x1") stores getDouble("x1") in _model.x1 and
   * lets the next propagateValues push x1 again.
   */
  public void read(final String _n) {
    if("mu".equals(_n)) {
      _model.mu = getDouble("mu");
      __mu_canBeChanged__ = true;
    }
    if("x1".equals(_n)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__ = true;
    }
    if("x2".equals(_n)) {
      _model.x2 = getDouble("x2");
      __x2_canBeChanged__ = true;
    }
    if("x3".equals(_n)) {
      _model.x3 = getDouble("x3");
      __x3_canBeChanged__ = true;
    }
    if("y1".equals(_n)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    if("y2".equals(_n)) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__ = true;
    }
    if("y3".equals(_n)) {
      _model.y3 = getDouble("y3");
      __y3_canBeChanged__ = true;
    }
    if("I1".equals(_n)) {
      _model.I1 = getDouble("I1");
      __I1_canBeChanged__ = true;
    }
    if("I2".equals(_n)) {
      _model.I2 = getDouble("I2");
      __I2_canBeChanged__ = true;
    }
    if("I3".equals(_n)) {
      _model.I3 = getDouble("I3");
      __I3_canBeChanged__ = true;
    }
    if("F12x".equals(_n)) {
      _model.F12x = getDouble("F12x");
      __F12x_canBeChanged__ = true;
    }
    if("F12y".equals(_n)) {
      _model.F12y = getDouble("F12y");
      __F12y_canBeChanged__ = true;
    }
    if("F13x".equals(_n)) {
      _model.F13x = getDouble("F13x");
      __F13x_canBeChanged__ = true;
    }
    if("F13y".equals(_n)) {
      _model.F13y = getDouble("F13y");
      __F13y_canBeChanged__ = true;
    }
    if("F1x".equals(_n)) {
      _model.F1x = getDouble("F1x");
      __F1x_canBeChanged__ = true;
    }
    if("F1y".equals(_n)) {
      _model.F1y = getDouble("F1y");
      __F1y_canBeChanged__ = true;
    }
    if("F21x".equals(_n)) {
      _model.F21x = getDouble("F21x");
      __F21x_canBeChanged__ = true;
    }
    if("F21y".equals(_n)) {
      _model.F21y = getDouble("F21y");
      __F21y_canBeChanged__ = true;
    }
    if("F23x".equals(_n)) {
      _model.F23x = getDouble("F23x");
      __F23x_canBeChanged__ = true;
    }
    if("F23y".equals(_n)) {
      _model.F23y = getDouble("F23y");
      __F23y_canBeChanged__ = true;
    }
    if("F2x".equals(_n)) {
      _model.F2x = getDouble("F2x");
      __F2x_canBeChanged__ = true;
    }
    if("F2y".equals(_n)) {
      _model.F2y = getDouble("F2y");
      __F2y_canBeChanged__ = true;
    }
    if("F31x".equals(_n)) {
      _model.F31x = getDouble("F31x");
      __F31x_canBeChanged__ = true;
    }
    if("F31y".equals(_n)) {
      _model.F31y = getDouble("F31y");
      __F31y_canBeChanged__ = true;
    }
    if("F32x".equals(_n)) {
      _model.F32x = getDouble("F32x");
      __F32x_canBeChanged__ = true;
    }
    if("F32y".equals(_n)) {
      _model.F32y = getDouble("F32y");
      __F32y_canBeChanged__ = true;
    }
    if("F3x".equals(_n)) {
      _model.F3x = getDouble("F3x");
      __F3x_canBeChanged__ = true;
    }
    if("F3y".equals(_n)) {
      _model.F3y = getDouble("F3y");
      __F3y_canBeChanged__ = true;
    }
    if("helpLabel".equals(_n)) {
      // helpLabel is a string; the instructions button shows it through its "%helpLabel%" text.
      _model.helpLabel = getString("helpLabel");
      __helpLabel_canBeChanged__ = true;
    }
    if("helpFlag".equals(_n)) {
      // helpFlag drives the visible property of helpBox, so copying it here opens or closes the
      // help dialog on the next update.
      _model.helpFlag = getBoolean("helpFlag");
      __helpFlag_canBeChanged__ = true;
    }
    if("zeroval".equals(_n)) {
      _model.zeroval = getDouble("zeroval");
      __zeroval_canBeChanged__ = true;
    }
    if("rSquared".equals(_n)) {
      _model.rSquared = getDouble("rSquared");
      __rSquared_canBeChanged__ = true;
    }
    if("feedback".equals(_n)) {
      _model.feedback = getString("feedback");
      __feedback_canBeChanged__ = true;
    }
    if("answerchoice".equals(_n)) {
      // answerchoice is read as an int, unlike the surrounding double fields.
      _model.answerchoice = getInt("answerchoice");
      __answerchoice_canBeChanged__ = true;
    }
    if("scramble".equals(_n)) {
      _model.scramble = getDouble("scramble");
      __scramble_canBeChanged__ = true;
    }
    if("randnum".equals(_n)) {
      _model.randnum = getDouble("randnum");
      __randnum_canBeChanged__ = true;
    }
    if("backgroundColor".equals(_n)) {
      // backgroundColor is read as a plain Object because it is used as a colour value, namely the
      // background of the Feedback field.
      _model.backgroundColor = getObject("backgroundColor");
      __backgroundColor_canBeChanged__ = true;
    }
    if("movableflag".equals(_n)) {
      // movableflag is tied to the movable checkbox and to the enabled property of all three wire
      // particles.
      _model.movableflag = getBoolean("movableflag");
      __movableflag_canBeChanged__ = true;
    }
    if("centery".equals(_n)) {
      // centery is the shared y start point of lineD, lineE and lineF.
      _model.centery = getDouble("centery");
      __centery_canBeChanged__ = true;
    }
    if("showlinesflag".equals(_n)) {
      // showlinesflag is tied to the showlines checkbox and to the visible property of lineA to
      // lineF.
      _model.showlinesflag = getBoolean("showlinesflag");
      __showlinesflag_canBeChanged__ = true;
    }
    if("redness".equals(_n)) {
      // redness, greenness and blueness are read as ints; this view does not use them directly in
      // any element.
      _model.redness = getInt("redness");
      __redness_canBeChanged__ = true;
    }
    if("greenness".equals(_n)) {
      _model.greenness = getInt("greenness");
      __greenness_canBeChanged__ = true;
    }
    if("blueness".equals(_n)) {
      _model.blueness = getInt("blueness");
      __blueness_canBeChanged__ = true;
    }
    if("colorball1".equals(_n)) {
      // colorball1 to colorball3 are read as Objects because they set the colour property of the
      // three wire particles.
      _model.colorball1 = getObject("colorball1");
      __colorball1_canBeChanged__ = true;
    }
    if("colorball2".equals(_n)) {
      _model.colorball2 = getObject("colorball2");
      __colorball2_canBeChanged__ = true;
    }
    if("colorball3".equals(_n)) {
      _model.colorball3 = getObject("colorball3");
      __colorball3_canBeChanged__ = true;
    }
    if("backColor".equals(_n)) {
      _model.backColor = getObject("backColor");
      __backColor_canBeChanged__ = true;
    }
  }

  /**
   * Pushes the model state out to the view. The play and pause state of the simulation is always
   * sent, and each model field is sent only if its flag is true. Example: after
   * blockVariable("mu") and before read("mu"), the value of mu in the view is left alone while
   * every other value is still refreshed.
   */
  @Override public void propagateValues() {
    // These two entries have no flag and no model field; they always mirror isPlaying and isPaused
    // of the simulation.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__mu_canBeChanged__) {
      setValue("mu", _model.mu);
    }
    if(__x1_canBeChanged__) {
      setValue("x1", _model.x1);
    }
    if(__x2_canBeChanged__) {
      setValue("x2", _model.x2);
    }
    if(__x3_canBeChanged__) {
      setValue("x3", _model.x3);
    }
    if(__y1_canBeChanged__) {
      setValue("y1", _model.y1);
    }
    if(__y2_canBeChanged__) {
      setValue("y2", _model.y2);
    }
    if(__y3_canBeChanged__) {
      setValue("y3", _model.y3);
    }
    if(__I1_canBeChanged__) {
      setValue("I1", _model.I1);
    }
    if(__I2_canBeChanged__) {
      setValue("I2", _model.I2);
    }
    if(__I3_canBeChanged__) {
      setValue("I3", _model.I3);
    }
    if(__F12x_canBeChanged__) {
      setValue("F12x", _model.F12x);
    }
    if(__F12y_canBeChanged__) {
      setValue("F12y", _model.F12y);
    }
    if(__F13x_canBeChanged__) {
      setValue("F13x", _model.F13x);
    }
    if(__F13y_canBeChanged__) {
      setValue("F13y", _model.F13y);
    }
    if(__F1x_canBeChanged__) {
      setValue("F1x", _model.F1x);
    }
    if(__F1y_canBeChanged__) {
      setValue("F1y", _model.F1y);
    }
    if(__F21x_canBeChanged__) {
      setValue("F21x", _model.F21x);
    }
    if(__F21y_canBeChanged__) {
      setValue("F21y", _model.F21y);
    }
    if(__F23x_canBeChanged__) {
      setValue("F23x", _model.F23x);
    }
    if(__F23y_canBeChanged__) {
      setValue("F23y", _model.F23y);
    }
    if(__F2x_canBeChanged__) {
      setValue("F2x", _model.F2x);
    }
    if(__F2y_canBeChanged__) {
      setValue("F2y", _model.F2y);
    }
    if(__F31x_canBeChanged__) {
      setValue("F31x", _model.F31x);
    }
    if(__F31y_canBeChanged__) {
      setValue("F31y", _model.F31y);
    }
    if(__F32x_canBeChanged__) {
      setValue("F32x", _model.F32x);
    }
    if(__F32y_canBeChanged__) {
      setValue("F32y", _model.F32y);
    }
    if(__F3x_canBeChanged__) {
      setValue("F3x", _model.F3x);
    }
    if(__F3y_canBeChanged__) {
      setValue("F3y", _model.F3y);
    }
    if(__helpLabel_canBeChanged__) {
      setValue("helpLabel", _model.helpLabel);
    }
    if(__helpFlag_canBeChanged__) {
      setValue("helpFlag", _model.helpFlag);
    }
    if(__zeroval_canBeChanged__) {
      setValue("zeroval", _model.zeroval);
    }
    if(__rSquared_canBeChanged__) {
      setValue("rSquared", _model.rSquared);
    }
    if(__feedback_canBeChanged__) {
      setValue("feedback", _model.feedback);
    }
    if(__answerchoice_canBeChanged__) {
      setValue("answerchoice", _model.answerchoice);
    }
    if(__scramble_canBeChanged__) {
      setValue("scramble", _model.scramble);
    }
    if(__randnum_canBeChanged__) {
      setValue("randnum", _model.randnum);
    }
    if(__backgroundColor_canBeChanged__) {
      setValue("backgroundColor", _model.backgroundColor);
    }
    if(__movableflag_canBeChanged__) {
      setValue("movableflag", _model.movableflag);
    }
    if(__centery_canBeChanged__) {
      setValue("centery", _model.centery);
    }
    if(__showlinesflag_canBeChanged__) {
      setValue("showlinesflag", _model.showlinesflag);
    }
    if(__redness_canBeChanged__) {
      setValue("redness", _model.redness);
    }
    if(__greenness_canBeChanged__) {
      setValue("greenness", _model.greenness);
    }
    if(__blueness_canBeChanged__) {
      setValue("blueness", _model.blueness);
    }
    if(__colorball1_canBeChanged__) {
      setValue("colorball1", _model.colorball1);
    }
    if(__colorball2_canBeChanged__) {
      setValue("colorball2", _model.colorball2);
    }
    if(__colorball3_canBeChanged__) {
      setValue("colorball3", _model.colorball3);
    }
    if(__backColor_canBeChanged__) {
      setValue("backColor", _model.backColor);
    }
  }

  /**
   * Sets the flag of variable _n to false, so propagateValues stops overwriting it until read(_n)
   * or reset sets it true again. Calling it twice has the same effect as calling it once, and an
   * unknown name changes nothing.
   */
  public void blockVariable(final String _n) {
    if("mu".equals(_n)) {
      __mu_canBeChanged__ = false;
    }
    if("x1".equals(_n)) {
      __x1_canBeChanged__ = false;
    }
    if("x2".equals(_n)) {
      __x2_canBeChanged__ = false;
    }
    if("x3".equals(_n)) {
      __x3_canBeChanged__ = false;
    }
    if("y1".equals(_n)) {
      __y1_canBeChanged__ = false;
    }
    if("y2".equals(_n)) {
      __y2_canBeChanged__ = false;
    }
    if("y3".equals(_n)) {
      __y3_canBeChanged__ = false;
    }
    if("I1".equals(_n)) {
      __I1_canBeChanged__ = false;
    }
    if("I2".equals(_n)) {
      __I2_canBeChanged__ = false;
    }
    if("I3".equals(_n)) {
      __I3_canBeChanged__ = false;
    }
    if("F12x".equals(_n)) {
      __F12x_canBeChanged__ = false;
    }
    if("F12y".equals(_n)) {
      __F12y_canBeChanged__ = false;
    }
    if("F13x".equals(_n)) {
      __F13x_canBeChanged__ = false;
    }
    if("F13y".equals(_n)) {
      __F13y_canBeChanged__ = false;
    }
    if("F1x".equals(_n)) {
      __F1x_canBeChanged__ = false;
    }
    if("F1y".equals(_n)) {
      __F1y_canBeChanged__ = false;
    }
    if("F21x".equals(_n)) {
      __F21x_canBeChanged__ = false;
    }
    if("F21y".equals(_n)) {
      __F21y_canBeChanged__ = false;
    }
    if("F23x".equals(_n)) {
      __F23x_canBeChanged__ = false;
    }
    if("F23y".equals(_n)) {
      __F23y_canBeChanged__ = false;
    }
    if("F2x".equals(_n)) {
      __F2x_canBeChanged__ = false;
    }
    if("F2y".equals(_n)) {
      __F2y_canBeChanged__ = false;
    }
    if("F31x".equals(_n)) {
      __F31x_canBeChanged__ = false;
    }
    if("F31y".equals(_n)) {
      __F31y_canBeChanged__ = false;
    }
    if("F32x".equals(_n)) {
      __F32x_canBeChanged__ = false;
    }
    if("F32y".equals(_n)) {
      __F32y_canBeChanged__ = false;
    }
    if("F3x".equals(_n)) {
      __F3x_canBeChanged__ = false;
    }
    if("F3y".equals(_n)) {
      __F3y_canBeChanged__ = false;
    }
    if("helpLabel".equals(_n)) {
      __helpLabel_canBeChanged__ = false;
    }
    if("helpFlag".equals(_n)) {
      __helpFlag_canBeChanged__ = false;
    }
    if("zeroval".equals(_n)) {
      __zeroval_canBeChanged__ = false;
    }
    if("rSquared".equals(_n)) {
      __rSquared_canBeChanged__ = false;
    }
    if("feedback".equals(_n)) {
      __feedback_canBeChanged__ = false;
    }
    if("answerchoice".equals(_n)) {
      __answerchoice_canBeChanged__ = false;
    }
    if("scramble".equals(_n)) {
      __scramble_canBeChanged__ = false;
    }
    if("randnum".equals(_n)) {
      __randnum_canBeChanged__ = false;
    }
    if("backgroundColor".equals(_n)) {
      __backgroundColor_canBeChanged__ = false;
    }
    if("movableflag".equals(_n)) {
      __movableflag_canBeChanged__ = false;
    }
    if("centery".equals(_n)) {
      __centery_canBeChanged__ = false;
    }
    if("showlinesflag".equals(_n)) {
      __showlinesflag_canBeChanged__ = false;
    }
    if("redness".equals(_n)) {
      __redness_canBeChanged__ = false;
    }
    if("greenness".equals(_n)) {
      __greenness_canBeChanged__ = false;
    }
    if("blueness".equals(_n)) {
      __blueness_canBeChanged__ = false;
    }
    if("colorball1".equals(_n)) {
      __colorball1_canBeChanged__ = false;
    }
    if("colorball2".equals(_n)) {
      __colorball2_canBeChanged__ = false;
    }
    if("colorball3".equals(_n)) {
      __colorball3_canBeChanged__ = false;
    }
    if("backColor".equals(_n)) {
      __backColor_canBeChanged__ = false;
    }
  }

  /**
   * Creates every element by name, in an order where each element whose parent property names
   * another element comes after that element. Property values such as "x1", "movableflag" or
   * "feedback" name model variables, while numbers, colours and fonts are given as fixed strings.
   * Every element also gets the same second action, updateAfterModelAction(), and each typed field
   * is assigned from getObject with a cast.
   */
  private void createControl() {
// Creation code
    addElement(new ControlFrame(), "_TOP_SECRET_")
             .setProperty("waitForReset", "true")
             .setProperty("visible", "false")
             .setProperty("background", "green")
             .setProperty("size", "100,100");

    // Main window with a border layout. exit is true and onExit calls the model's _onExit(). The
    // title and the size go through translateString, whose default size text is itself a quoted
    // string.
    MainWindow = (java.awt.Component) addElement(new ControlFrame(), "MainWindow")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("exit", "true")
        .setProperty("onExit", "_model._onExit()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.MainWindow.title", "Magnetic Force: Three Wires"))
        .setProperty("layout", "border")
        .setProperty("visible", "true")
        .setProperty("location", "0,0")
        .setProperty("size", _simulation.translateString("View.MainWindow.size", "\"763,592\"")).getObject();

    // Right-hand column of the main window, holding ButtonsPanel at its north edge.
    RightPanel = (javax.swing.JPanel) addElement(new ControlPanel(), "RightPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "east")
        .setProperty("parent", "MainWindow")
        .setProperty("layout", "border").getObject();

    // A grid of zero rows and one column stacks the checkboxes, messages and buttons vertically,
    // one per row, in the order they are added below.
    ButtonsPanel = (javax.swing.JPanel) addElement(new ControlPanel(), "ButtonsPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "north")
        .setProperty("parent", "RightPanel")
        .setProperty("layout", "grid:0,1,0,0")
        .setProperty("size", _simulation.translateString("View.ButtonsPanel.size", "\"240,440\"")).getObject();

    // Bound to movableflag and checked at start, so the wires can be dragged at first; unchecking
    // it also calls the model's actionoff method.
    movable = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "movable")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("variable", "movableflag")
        .setProperty("selected", "true")
        .setProperty("text", _simulation.translateString("View.movable.text", "Wires are draggable"))
        .setProperty("actionoff", "_model._method_for_movable_actionoff()").getObject();

    // Bound to showlinesflag and unchecked at start, so the six guide segments start hidden.
    showlines = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "showlines")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("variable", "showlinesflag")
        .setProperty("selected", "false")
        .setProperty("text", _simulation.translateString("View.showlines.text", "Show helpful lines")).getObject();

    // Fixed, non-editable legend text shown in red and bold, paired with the blue message below.
    redmessage = (javax.swing.JTextField) addElement(new ControlTextField(), "redmessage")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("value", _simulation.translateString("View.redmessage.value", "Red means out of the screen."))
        .setProperty("editable", "false")
        .setProperty("foreground", "RED")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    bluemessage = (javax.swing.JTextField) addElement(new ControlTextField(), "bluemessage")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("value", _simulation.translateString("View.bluemessage.value", "Blue means into the screen."))
        .setProperty("editable", "false")
        .setProperty("foreground", "BLUE")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    // Each button calls a model method named after the button; here it is
    // _method_for_newvalues_action().
    newvalues = (javax.swing.JButton) addElement(new ControlButton(), "newvalues")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("text", _simulation.translateString("View.newvalues.text", "Get new currents"))
        .setProperty("action", "_model._method_for_newvalues_action()")
        .setProperty("background", "ORANGE")
        .setProperty("foreground", "BLUE")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    checkanswer = (javax.swing.JButton) addElement(new ControlButton(), "checkanswer")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("text", _simulation.translateString("View.checkanswer.text", "Check Answer"))
        .setProperty("action", "_model._method_for_checkanswer_action()")
        .setProperty("background", "ORANGE")
        .setProperty("foreground", "BLUE")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    reset = (javax.swing.JButton) addElement(new ControlButton(), "reset")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("text", _simulation.translateString("View.reset.text", "Reset Simulation"))
        .setProperty("action", "_model._method_for_reset_action()")
        .setProperty("background", "BLACK")
        .setProperty("foreground", "RED")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    // The button text is "%helpLabel%", so the label shown comes from the model's helpLabel string
    // instead of a fixed text.
    instructions = (javax.swing.JButton) addElement(new ControlButton(), "instructions")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("text", _simulation.translateString("View.instructions.text", "%helpLabel%"))
        .setProperty("action", "_model._method_for_instructions_action()")
        .setProperty("background", "BLUE")
        .setProperty("foreground", "YELLOW")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    // Both axes are fixed from -5 to 5 with autoscaling off and square on, so the drawing keeps
    // equal x and y scales and the wires stay in place when values change.
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "MainWindow")
        .setProperty("autoscaleX", "false")
        .setProperty("autoscaleY", "false")
        .setProperty("minimumX", "-5.0")
        .setProperty("maximumX", "5.0")
        .setProperty("minimumY", "-5.0")
        .setProperty("maximumY", "5.0")
        .setProperty("square", "true")
        .setProperty("title", _simulation.translateString("View.plottingPanel.title", "Magnetic Force: Three Wires"))
        .setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "x-position (m)"))
        .setProperty("majorTicksX", "true")
        .setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "y-position (m)"))
        .setProperty("majorTicksY", "true").getObject();

    // Horizontal guide from (-3, -2) to (3, -2), a length of 6. It is shown only when
    // showlinesflag is true, and enabled false means it is not meant to be dragged.
    lineA = (InteractiveArrow) addElement(new ControlArrow(), "lineA")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "-3.0")
        .setProperty("y", "-2.0")
        .setProperty("sizex", "6.0")
        .setProperty("sizey", "0.0")
        .setProperty("visible", "showlinesflag")
        .setProperty("enabled", "false")
        .setProperty("style", "SEGMENT")
        .setProperty("stroke", "2").getObject();

    // Starts at (0.5, 2.33) and runs by (-3, -5.196152), ending near (-2.5, -2.87). Since 3
    // squared plus 5.196152 squared is about 36, its length is also 6, the same as lineA.
    lineB = (InteractiveArrow) addElement(new ControlArrow(), "lineB")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "0.5")
        .setProperty("y", "2.33")
        .setProperty("sizex", "-3.0")
        .setProperty("sizey", "-5.196152")
        .setProperty("visible", "showlinesflag")
        .setProperty("enabled", "false")
        .setProperty("style", "SEGMENT")
        .setProperty("stroke", "2").getObject();

    // Mirror image of lineB about the y axis, running from (-0.5, 2.33) by (3, -5.196152), again
    // about 6 long.
    lineC = (InteractiveArrow) addElement(new ControlArrow(), "lineC")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "-0.5")
        .setProperty("y", "2.33")
        .setProperty("sizex", "3.0")
        .setProperty("sizey", "-5.196152")
        .setProperty("visible", "showlinesflag")
        .setProperty("enabled", "false")
        .setProperty("style", "SEGMENT")
        .setProperty("stroke", "2").getObject();

    // Vertical guide from (0, centery) with size (0, 2.3094), scaled by 1.5. Its start moves with
    // the centery variable, unlike the three fixed segments.
    lineD = (InteractiveArrow) addElement(new ControlArrow(), "lineD")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "0.0")
        .setProperty("y", "centery")
        .setProperty("sizex", "0.0")
        .setProperty("sizey", "2.3094")
        .setProperty("scalex", "1.5")
        .setProperty("scaley", "1.5")
        .setProperty("visible", "showlinesflag")
        .setProperty("enabled", "false")
        .setProperty("style", "SEGMENT")
        .setProperty("stroke", "2").getObject();

    // Size (2, -1.1547) has length about 2.3094, the same as lineD's, and points 30 degrees below
    // the x axis. Together with lineD and lineF it makes three equal spokes 120 degrees apart from
    // (0, centery).
    lineE = (InteractiveArrow) addElement(new ControlArrow(), "lineE")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "0.0")
        .setProperty("y", "centery")
        .setProperty("sizex", "2.0")
        .setProperty("sizey", "-1.1547")
        .setProperty("scalex", "1.5")
        .setProperty("scaley", "1.5")
        .setProperty("visible", "showlinesflag")
        .setProperty("enabled", "false")
        .setProperty("style", "SEGMENT")
        .setProperty("stroke", "2").getObject();

    // Mirror image of lineE, with size (-2, -1.1547), pointing 30 degrees below the negative x
    // axis.
    lineF = (InteractiveArrow) addElement(new ControlArrow(), "lineF")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "0.0")
        .setProperty("y", "centery")
        .setProperty("sizex", "-2.0")
        .setProperty("sizey", "-1.1547")
        .setProperty("scalex", "1.5")
        .setProperty("scaley", "1.5")
        .setProperty("visible", "showlinesflag")
        .setProperty("enabled", "false")
        .setProperty("style", "SEGMENT")
        .setProperty("stroke", "2").getObject();

    // Wire 1 is drawn as a 0.5 by 0.5 particle at (x1, y1). Its enabled property follows
    // movableflag, so it accepts dragging only while the movable box is checked, and its colour
    // comes from colorball1.
    wire1 = (InteractiveParticle) addElement(new ControlParticle(), "wire1")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x1")
        .setProperty("y", "y1")
        .setProperty("sizex", "0.5")
        .setProperty("sizey", "0.5")
        .setProperty("enabled", "movableflag")
        .setProperty("color", "colorball1").getObject();

    wire2 = (InteractiveParticle) addElement(new ControlParticle(), "wire2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x2")
        .setProperty("y", "y2")
        .setProperty("sizex", "0.5")
        .setProperty("sizey", "0.5")
        .setProperty("enabled", "movableflag")
        .setProperty("color", "colorball2").getObject();

    wire3 = (InteractiveParticle) addElement(new ControlParticle(), "wire3")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x3")
        .setProperty("y", "y3")
        .setProperty("sizex", "0.5")
        .setProperty("sizey", "0.5")
        .setProperty("enabled", "movableflag")
        .setProperty("color", "colorball3").getObject();

    // Net-force arrow on wire 1, starting at (x1, y1) with components F1x and F1y, drawn with a
    // scale of 120 in each direction. Both the main and the secondary handles are disabled, so the
    // arrow only displays the force.
    vector1 = (InteractiveArrow) addElement(new ControlArrow(), "vector1")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x1")
        .setProperty("y", "y1")
        .setProperty("sizex", "F1x")
        .setProperty("sizey", "F1y")
        .setProperty("scalex", "120.0")
        .setProperty("scaley", "120.0")
        .setProperty("enabledSecondary", "false")
        .setProperty("enabled", "false")
        .setProperty("style", "ARROW")
        .setProperty("color", "MAGENTA")
        .setProperty("secondaryColor", "MAGENTA")
        .setProperty("stroke", "2").getObject();

    // Same setup as vector1, for wire 2 at (x2, y2) with components F2x and F2y.
    vector2 = (InteractiveArrow) addElement(new ControlArrow(), "vector2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x2")
        .setProperty("y", "y2")
        .setProperty("sizex", "F2x")
        .setProperty("sizey", "F2y")
        .setProperty("scalex", "120.0")
        .setProperty("scaley", "120.0")
        .setProperty("enabledSecondary", "false")
        .setProperty("enabled", "false")
        .setProperty("style", "ARROW")
        .setProperty("color", "MAGENTA")
        .setProperty("secondaryColor", "MAGENTA")
        .setProperty("stroke", "2").getObject();

    // Same setup as vector1, for wire 3 at (x3, y3) with components F3x and F3y.
    vector3 = (InteractiveArrow) addElement(new ControlArrow(), "vector3")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x3")
        .setProperty("y", "y3")
        .setProperty("sizex", "F3x")
        .setProperty("sizey", "F3y")
        .setProperty("scalex", "120.0")
        .setProperty("scaley", "120.0")
        .setProperty("enabledSecondary", "false")
        .setProperty("enabled", "false")
        .setProperty("style", "ARROW")
        .setProperty("color", "MAGENTA")
        .setProperty("secondaryColor", "MAGENTA")
        .setProperty("stroke", "2").getObject();

    // Number label that follows wire 1 because it shares the x1 and y1 bindings; it is disabled so
    // it cannot be dragged apart from the wire.
    label1 = (InteractiveText) addElement(new ControlText(), "label1")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x1")
        .setProperty("y", "y1")
        .setProperty("enabled", "false")
        .setProperty("text", _simulation.translateString("View.label1.text", "1")).getObject();

    label2 = (InteractiveText) addElement(new ControlText(), "label2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x2")
        .setProperty("y", "y2")
        .setProperty("enabled", "false")
        .setProperty("text", _simulation.translateString("View.label2.text", "2")).getObject();

    label3 = (InteractiveText) addElement(new ControlText(), "label3")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x3")
        .setProperty("y", "y3")
        .setProperty("enabled", "false")
        .setProperty("text", _simulation.translateString("View.label3.text", "3")).getObject();

    // A 4 by 2 grid with gaps of 3 gives eight cells, filled in order by tf1, Feedback and answer1
    // to answer6. A cyan matte border with value 50 surrounds it.
    Table = (javax.swing.JPanel) addElement(new ControlPanel(), "Table")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "MainWindow")
        .setProperty("layout", "grid:4,2,3,3")
        .setProperty("size", _simulation.translateString("View.Table.size", "300,120"))
        .setProperty("border", "50")
        .setProperty("borderType", "MATTE")
        .setProperty("borderColor", "CYAN").getObject();

    // Fixed, non-editable prompt filling the first grid cell.
    tf1 = (javax.swing.JTextField) addElement(new ControlTextField(), "tf1")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Table")
        .setProperty("value", _simulation.translateString("View.tf1.value", "Rank the magnitudes of the currents"))
        .setProperty("editable", "false")
        .setProperty("size", _simulation.translateString("View.tf1.size", "200,40"))
        .setProperty("font", "Dialog,BOLD,18").getObject();

    // Shows the model's feedback string and takes its background colour from backgroundColor; it
    // is not editable, so the user cannot write into it.
    Feedback = (javax.swing.JTextField) addElement(new ControlTextField(), "Feedback")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Table")
        .setProperty("variable", "feedback")
        .setProperty("editable", "false")
        .setProperty("background", "backgroundColor")
        .setProperty("font", "Dialog,BOLD,18").getObject();

    // The first choice starts selected; switching any choice on calls its own
    // _method_for_answerN_actionon() in the model.
    answer1 = (javax.swing.JRadioButton) addElement(new ControlRadioButton(), "answer1")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Table")
        .setProperty("selected", "true")
        .setProperty("text", _simulation.translateString("View.answer1.text", "|I1| > |I2| > |I3|"))
        .setProperty("actionon", "_model._method_for_answer1_actionon()")
        .setProperty("font", "Times New Roman,BOLD,20").getObject();

    answer2 = (javax.swing.JRadioButton) addElement(new ControlRadioButton(), "answer2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Table")
        .setProperty("text", _simulation.translateString("View.answer2.text", "|I1| > |I3| > |I2|"))
        .setProperty("actionon", "_model._method_for_answer2_actionon()")
        .setProperty("font", "Times New Roman,BOLD,20").getObject();

    answer3 = (javax.swing.JRadioButton) addElement(new ControlRadioButton(), "answer3")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Table")
        .setProperty("text", _simulation.translateString("View.answer3.text", "|I2| > |I1| > |I3|"))
        .setProperty("actionon", "_model._method_for_answer3_actionon()")
        .setProperty("font", "Times New Roman,BOLD,20").getObject();

    answer4 = (javax.swing.JRadioButton) addElement(new ControlRadioButton(), "answer4")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Table")
        .setProperty("text", _simulation.translateString("View.answer4.text", "|I2| > |I3| > |I1|"))
        .setProperty("actionon", "_model._method_for_answer4_actionon()")
        .setProperty("font", "Times New Roman,BOLD,20").getObject();

    answer5 = (javax.swing.JRadioButton) addElement(new ControlRadioButton(), "answer5")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Table")
        .setProperty("text", _simulation.translateString("View.answer5.text", "|I3| > |I1| > |I2|"))
        .setProperty("actionon", "_model._method_for_answer5_actionon()")
        .setProperty("font", "Times New Roman,BOLD,20").getObject();

    answer6 = (javax.swing.JRadioButton) addElement(new ControlRadioButton(), "answer6")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Table")
        .setProperty("text", _simulation.translateString("View.answer6.text", "|I3| > |I2| > |I1|"))
        .setProperty("actionon", "_model._method_for_answer6_actionon()")
        .setProperty("font", "Times New Roman,BOLD,20").getObject();

    // The help dialog is visible only while helpFlag is true. onClosing calls a model method, and
    // the single-column grid stacks the eleven text lines below in the order they are added.
    helpBox = (javax.swing.JDialog) addElement(new ControlDialog(), "helpBox")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.helpBox.title", "\"Help\""))
        .setProperty("layout", "grid:0,1,0,0")
        .setProperty("visible", "helpFlag")
        .setProperty("onClosing", "_model._method_for_helpBox_onClosing()")
        .setProperty("location", "0,0")
        .setProperty("size", _simulation.translateString("View.helpBox.size", "\"700,268\"")).getObject();

    // Help lines are fixed, non-editable text fields; a few of their default texts include literal
    // quote marks.
    line1 = (javax.swing.JTextField) addElement(new ControlTextField(), "line1")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line1.value", "At first, you can click-and-drag the wires around the screen."))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line2 = (javax.swing.JTextField) addElement(new ControlTextField(), "line2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line2.value", "Red indicates a current out of the screen, while blue indicates a current into the screen."))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line2a = (javax.swing.JTextField) addElement(new ControlTextField(), "line2a")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line2a.value", "Each wire has an arrow representing the net force acting on it."))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line3 = (javax.swing.JTextField) addElement(new ControlTextField(), "line3")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line3.value", "We assume that the only forces come from magnetic interactions between the wires."))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line4 = (javax.swing.JTextField) addElement(new ControlTextField(), "line4")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line4.value", "Drag the wires around until you determine how the magnitudes of the currents compare."))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line5 = (javax.swing.JTextField) addElement(new ControlTextField(), "line5")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line5.value", "\"Choose your ranking from the list at the bottom, and press the Check Answer button.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line5a = (javax.swing.JTextField) addElement(new ControlTextField(), "line5a")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line5a.value", "If you are wrong, keep trying until you come up with a good system for ranking the currents."))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line6 = (javax.swing.JTextField) addElement(new ControlTextField(), "line6")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line6.value", "\"At any time, use the Get new currents button to generate a new set of currents.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line7 = (javax.swing.JTextField) addElement(new ControlTextField(), "line7")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line7.value", "\"As an extra challenge, un-check the Wires are draggable button.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line8 = (javax.swing.JTextField) addElement(new ControlTextField(), "line8")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line8.value", "See if you can rank the current magnitudes without moving them."))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

    line9 = (javax.swing.JTextField) addElement(new ControlTextField(), "line9")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line9.value", "\"Check the Show helpful lines checkbox to help you with this challenge.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16").getObject();

  }

  /**
   * Sets every fixed property back to its value from createControl. Properties tied to model
   * variables are left out, for example wire positions and colours, lineD to lineF's y, the guide
   * visibility, Feedback's variable and background, the instructions text and helpBox's
   * visibility. The next propagateValues restores those from the model instead.
   */
  @Override public void reset() {

// Reset code
    getElement("MainWindow")
         .setProperty("title", _simulation.translateString("View.MainWindow.title", "Magnetic Force: Three Wires"))
         .setProperty("visible", "true");

    getElement("RightPanel");

    // Only the size is reset; the layout and the north position set in createControl are not
    // applied again here.
    getElement("ButtonsPanel")
         .setProperty("size", _simulation.translateString("View.ButtonsPanel.size", "\"240,440\""));

    // Puts the checkbox back to checked, matching its state when the view was built.
    getElement("movable")
         .setProperty("selected", "true")
         .setProperty("text", _simulation.translateString("View.movable.text", "Wires are draggable"));

    getElement("showlines")
         .setProperty("selected", "false")
         .setProperty("text", _simulation.translateString("View.showlines.text", "Show helpful lines"));

    getElement("redmessage")
         .setProperty("value", _simulation.translateString("View.redmessage.value", "Red means out of the screen."))
         .setProperty("editable", "false")
         .setProperty("foreground", "RED")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("bluemessage")
         .setProperty("value", _simulation.translateString("View.bluemessage.value", "Blue means into the screen."))
         .setProperty("editable", "false")
         .setProperty("foreground", "BLUE")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("newvalues")
         .setProperty("text", _simulation.translateString("View.newvalues.text", "Get new currents"))
         .setProperty("background", "ORANGE")
         .setProperty("foreground", "BLUE")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("checkanswer")
         .setProperty("text", _simulation.translateString("View.checkanswer.text", "Check Answer"))
         .setProperty("background", "ORANGE")
         .setProperty("foreground", "BLUE")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("reset")
         .setProperty("text", _simulation.translateString("View.reset.text", "Reset Simulation"))
         .setProperty("background", "BLACK")
         .setProperty("foreground", "RED")
         .setProperty("font", "Dialog,BOLD,16");

    // Only colours and font are reset; the button text is tied to helpLabel, so it is left alone.
    getElement("instructions")
         .setProperty("background", "BLUE")
         .setProperty("foreground", "YELLOW")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("plottingPanel")
         .setProperty("autoscaleX", "false")
         .setProperty("autoscaleY", "false")
         .setProperty("minimumX", "-5.0")
         .setProperty("maximumX", "5.0")
         .setProperty("minimumY", "-5.0")
         .setProperty("maximumY", "5.0")
         .setProperty("square", "true")
         .setProperty("title", _simulation.translateString("View.plottingPanel.title", "Magnetic Force: Three Wires"))
         .setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "x-position (m)"))
         .setProperty("majorTicksX", "true")
         .setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "y-position (m)"))
         .setProperty("majorTicksY", "true");

    // The visible property is not reset here because it follows showlinesflag.
    getElement("lineA")
         .setProperty("x", "-3.0")
         .setProperty("y", "-2.0")
         .setProperty("sizex", "6.0")
         .setProperty("sizey", "0.0")
         .setProperty("enabled", "false")
         .setProperty("style", "SEGMENT")
         .setProperty("stroke", "2");

    getElement("lineB")
         .setProperty("x", "0.5")
         .setProperty("y", "2.33")
         .setProperty("sizex", "-3.0")
         .setProperty("sizey", "-5.196152")
         .setProperty("enabled", "false")
         .setProperty("style", "SEGMENT")
         .setProperty("stroke", "2");

    getElement("lineC")
         .setProperty("x", "-0.5")
         .setProperty("y", "2.33")
         .setProperty("sizex", "3.0")
         .setProperty("sizey", "-5.196152")
         .setProperty("enabled", "false")
         .setProperty("style", "SEGMENT")
         .setProperty("stroke", "2");

    // The y start of lineD, lineE and lineF is left out because it follows centery.
    getElement("lineD")
         .setProperty("x", "0.0")
         .setProperty("sizex", "0.0")
         .setProperty("sizey", "2.3094")
         .setProperty("scalex", "1.5")
         .setProperty("scaley", "1.5")
         .setProperty("enabled", "false")
         .setProperty("style", "SEGMENT")
         .setProperty("stroke", "2");

    getElement("lineE")
         .setProperty("x", "0.0")
         .setProperty("sizex", "2.0")
         .setProperty("sizey", "-1.1547")
         .setProperty("scalex", "1.5")
         .setProperty("scaley", "1.5")
         .setProperty("enabled", "false")
         .setProperty("style", "SEGMENT")
         .setProperty("stroke", "2");

    getElement("lineF")
         .setProperty("x", "0.0")
         .setProperty("sizex", "-2.0")
         .setProperty("sizey", "-1.1547")
         .setProperty("scalex", "1.5")
         .setProperty("scaley", "1.5")
         .setProperty("enabled", "false")
         .setProperty("style", "SEGMENT")
         .setProperty("stroke", "2");

    // Only the particle size is reset; the position, colour and enabled state of each wire come
    // from x, y, colorball and movableflag.
    getElement("wire1")
         .setProperty("sizex", "0.5")
         .setProperty("sizey", "0.5");

    getElement("wire2")
         .setProperty("sizex", "0.5")
         .setProperty("sizey", "0.5");

    getElement("wire3")
         .setProperty("sizex", "0.5")
         .setProperty("sizey", "0.5");

    // Position and components are not reset because they come from the wire coordinates and the
    // force fields.
    getElement("vector1")
         .setProperty("scalex", "120.0")
         .setProperty("scaley", "120.0")
         .setProperty("enabledSecondary", "false")
         .setProperty("enabled", "false")
         .setProperty("style", "ARROW")
         .setProperty("color", "MAGENTA")
         .setProperty("secondaryColor", "MAGENTA")
         .setProperty("stroke", "2");

    getElement("vector2")
         .setProperty("scalex", "120.0")
         .setProperty("scaley", "120.0")
         .setProperty("enabledSecondary", "false")
         .setProperty("enabled", "false")
         .setProperty("style", "ARROW")
         .setProperty("color", "MAGENTA")
         .setProperty("secondaryColor", "MAGENTA")
         .setProperty("stroke", "2");

    getElement("vector3")
         .setProperty("scalex", "120.0")
         .setProperty("scaley", "120.0")
         .setProperty("enabledSecondary", "false")
         .setProperty("enabled", "false")
         .setProperty("style", "ARROW")
         .setProperty("color", "MAGENTA")
         .setProperty("secondaryColor", "MAGENTA")
         .setProperty("stroke", "2");

    getElement("label1")
         .setProperty("enabled", "false")
         .setProperty("text", _simulation.translateString("View.label1.text", "1"));

    getElement("label2")
         .setProperty("enabled", "false")
         .setProperty("text", _simulation.translateString("View.label2.text", "2"));

    getElement("label3")
         .setProperty("enabled", "false")
         .setProperty("text", _simulation.translateString("View.label3.text", "3"));

    getElement("Table")
         .setProperty("size", _simulation.translateString("View.Table.size", "300,120"))
         .setProperty("border", "50")
         .setProperty("borderType", "MATTE")
         .setProperty("borderColor", "CYAN");

    getElement("tf1")
         .setProperty("value", _simulation.translateString("View.tf1.value", "Rank the magnitudes of the currents"))
         .setProperty("editable", "false")
         .setProperty("size", _simulation.translateString("View.tf1.size", "200,40"))
         .setProperty("font", "Dialog,BOLD,18");

    // Only the editable state and the font are reset; the text and background come from feedback
    // and backgroundColor.
    getElement("Feedback")
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,18");

    // Selecting answer1 again restores the starting choice; the other five buttons only get their
    // text and font back.
    getElement("answer1")
         .setProperty("selected", "true")
         .setProperty("text", _simulation.translateString("View.answer1.text", "|I1| > |I2| > |I3|"))
         .setProperty("font", "Times New Roman,BOLD,20");

    getElement("answer2")
         .setProperty("text", _simulation.translateString("View.answer2.text", "|I1| > |I3| > |I2|"))
         .setProperty("font", "Times New Roman,BOLD,20");

    getElement("answer3")
         .setProperty("text", _simulation.translateString("View.answer3.text", "|I2| > |I1| > |I3|"))
         .setProperty("font", "Times New Roman,BOLD,20");

    getElement("answer4")
         .setProperty("text", _simulation.translateString("View.answer4.text", "|I2| > |I3| > |I1|"))
         .setProperty("font", "Times New Roman,BOLD,20");

    getElement("answer5")
         .setProperty("text", _simulation.translateString("View.answer5.text", "|I3| > |I1| > |I2|"))
         .setProperty("font", "Times New Roman,BOLD,20");

    getElement("answer6")
         .setProperty("text", _simulation.translateString("View.answer6.text", "|I3| > |I2| > |I1|"))
         .setProperty("font", "Times New Roman,BOLD,20");

    // Only the title is reset; the dialog's visibility is left to helpFlag.
    getElement("helpBox")
         .setProperty("title", _simulation.translateString("View.helpBox.title", "\"Help\""));

    getElement("line1")
         .setProperty("value", _simulation.translateString("View.line1.value", "At first, you can click-and-drag the wires around the screen."))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line2")
         .setProperty("value", _simulation.translateString("View.line2.value", "Red indicates a current out of the screen, while blue indicates a current into the screen."))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line2a")
         .setProperty("value", _simulation.translateString("View.line2a.value", "Each wire has an arrow representing the net force acting on it."))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line3")
         .setProperty("value", _simulation.translateString("View.line3.value", "We assume that the only forces come from magnetic interactions between the wires."))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line4")
         .setProperty("value", _simulation.translateString("View.line4.value", "Drag the wires around until you determine how the magnitudes of the currents compare."))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line5")
         .setProperty("value", _simulation.translateString("View.line5.value", "\"Choose your ranking from the list at the bottom, and press the Check Answer button.\""))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line5a")
         .setProperty("value", _simulation.translateString("View.line5a.value", "If you are wrong, keep trying until you come up with a good system for ranking the currents."))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line6")
         .setProperty("value", _simulation.translateString("View.line6.value", "\"At any time, use the Get new currents button to generate a new set of currents.\""))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line7")
         .setProperty("value", _simulation.translateString("View.line7.value", "\"As an extra challenge, un-check the Wires are draggable button.\""))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line8")
         .setProperty("value", _simulation.translateString("View.line8.value", "See if you can rank the current magnitudes without moving them."))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    getElement("line9")
         .setProperty("value", _simulation.translateString("View.line9.value", "\"Check the Show helpful lines checkbox to help you with this challenge.\""))
         .setProperty("editable", "false")
         .setProperty("font", "Dialog,BOLD,16");

    // Every flag goes back to true, so the next propagateValues pushes every model value,
    // including any variable blocked before the reset.
    __mu_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __x3_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __y3_canBeChanged__ = true;
    __I1_canBeChanged__ = true;
    __I2_canBeChanged__ = true;
    __I3_canBeChanged__ = true;
    __F12x_canBeChanged__ = true;
    __F12y_canBeChanged__ = true;
    __F13x_canBeChanged__ = true;
    __F13y_canBeChanged__ = true;
    __F1x_canBeChanged__ = true;
    __F1y_canBeChanged__ = true;
    __F21x_canBeChanged__ = true;
    __F21y_canBeChanged__ = true;
    __F23x_canBeChanged__ = true;
    __F23y_canBeChanged__ = true;
    __F2x_canBeChanged__ = true;
    __F2y_canBeChanged__ = true;
    __F31x_canBeChanged__ = true;
    __F31y_canBeChanged__ = true;
    __F32x_canBeChanged__ = true;
    __F32y_canBeChanged__ = true;
    __F3x_canBeChanged__ = true;
    __F3y_canBeChanged__ = true;
    __helpLabel_canBeChanged__ = true;
    __helpFlag_canBeChanged__ = true;
    __zeroval_canBeChanged__ = true;
    __rSquared_canBeChanged__ = true;
    __feedback_canBeChanged__ = true;
    __answerchoice_canBeChanged__ = true;
    __scramble_canBeChanged__ = true;
    __randnum_canBeChanged__ = true;
    __backgroundColor_canBeChanged__ = true;
    __movableflag_canBeChanged__ = true;
    __centery_canBeChanged__ = true;
    __showlinesflag_canBeChanged__ = true;
    __redness_canBeChanged__ = true;
    __greenness_canBeChanged__ = true;
    __blueness_canBeChanged__ = true;
    __colorball1_canBeChanged__ = true;
    __colorball2_canBeChanged__ = true;
    __colorball3_canBeChanged__ = true;
    __backColor_canBeChanged__ = true;

    // The superclass reset runs last, after every element property and flag has been restored.
    super.reset();
  }

}
