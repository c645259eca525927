/*
 * Runs a quiz in which three parallel wires carry currents whose magnitudes are a hidden ordering
 * of 300, 200 and 100 with random signs, and the user ranks the magnitudes from the force arrows.
 * The constructor builds the simulation companion, which builds the view and stores it back in
 * _view. scrambler draws the ordering and stores its index in scramble, the answer handlers store
 * the user's pick in answerchoice, and the check handler compares the two. _constraints1
 * recomputes every pairwise force and each wire's colour from the shared position and current
 * fields.
 */
package EP.EP_chapter19.Three_Wires_v1_pkg;

import java.util.HashMap;
import java.util.Map;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.tools.ResourceLoader;

//##########################
//  Model Code              
//##########################
//-----------------------
// Model Class
//-----------------------
public class Three_Wires_v1 extends org.colos.ejs.library.Model {

 public Three_Wires_v1Simulation _simulation = null;
 public Three_Wires_v1View _view = null;
 public Three_Wires_v1 _model = this;
 
 public Three_Wires_v1 (){
  this(null,null, null, null, null, false);
 }

 /**
  * Passes the command-line arguments on so that processArguments can read them once the simulation
  * exists.
  */
 public Three_Wires_v1 (String[] _args){
  this (null,null, null, null, _args, true);
 }

 /**
  * Stores the arguments and applet for the base class, then creates the simulation, which also
  * builds the view. The cast back from getView gives the typed view, and arguments are processed
  * only after both objects exist.
  */
 @SuppressWarnings("unchecked")
 public Three_Wires_v1 (String _startWindow, java.awt.Frame _frame, java.net.URL _codeBase, LauncherApplet _applet, String[] _args, boolean autoplayFirst){
  __theArguments = _args;
  __theApplet = _applet;
  java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
  if(nf instanceof java.text.DecimalFormat) ((java.text.DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
  _simulation = new Three_Wires_v1Simulation(this, _startWindow, _frame, _codeBase, autoplayFirst); // Create the simulation
  _view = (Three_Wires_v1View) _simulation.getView();
  _simulation.processArguments(_args);
 }

 /**
  * Embeds the model in a given frame and returns its MainWindow component, or null when
  * _common_initialization returns false.
  */
 @SuppressWarnings("unchecked")
 static public javax.swing.JComponent getModelPane(String[] _args, javax.swing.JFrame _theFrame){
  if(!_common_initialization(_args)) return null;
  Three_Wires_v1 em = new Three_Wires_v1("MainWindow",_theFrame,null,null,_args,true);
  return (javax.swing.JComponent) em._getView().getComponent("MainWindow");
 }

 /**
  * Outside launcher mode a failed initialization ends the process with status -1; in launcher mode
  * it just returns and the host keeps running.
  */
 @SuppressWarnings("unchecked")
 static public void main(String[] _args){
  if(!_common_initialization(_args)) {
    if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
    System.exit(-1);
  }
  new Three_Wires_v1(_args); // Create the model
 }

 /**
  * Scans the arguments for window-style flags, applies a look and feel only when one was named,
  * and registers the model directory as a resource search path. Later flags override earlier ones,
  * so if both -_decorateWindows and -_doNotDecorateWindows are present, the last one wins.
  */
 static public boolean _common_initialization(String[] _args){
  String _lookAndFeel = null;
  boolean _decorateWindows = true;
  if (_args!=null) {
    for (int __i = 0; __i< _args.length; __i++) {
        // This flag takes the next argument as the look-and-feel name, when there is one.
        if (_args[__i].equals("-_lookAndFeel") && __i+1<_args.length){ __i++; // Look and feel is specified
            _lookAndFeel = _args[__i];
        }else if (_args [__i].equals("-_decorateWindows")){
            _decorateWindows = true;
        }else if (_args [__i].equals("-_doNotDecorateWindows")){
            _decorateWindows = false;
        }
    }
  }
  if (_lookAndFeel!=null){ org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel); }

  ResourceLoader.addSearchPath(_getModelDirectory());
  { // Choose the library directory by a condition
   // Both branches choose the same library directory; the flag only records whether the osp_ejs
   // property was present.
   boolean _ejsRun = false;
   try{ if(System.getProperty("osp_ejs")!=null){ 
    _ejsRun = true;
    Simulation.setPathToLibrary("D:/Jordan Backup/backup/EJS_4.3.5/bin/config/"); 
   }}catch(Exception exc) { _ejsRun = false; }
   // A missing or non-numeric screen property throws here and is ignored, which leaves the default
   // screen in place.
   try{ EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }catch(Exception exc) {}
   if(!_ejsRun) Simulation.setPathToLibrary("D:/Jordan Backup/backup/EJS_4.3.5/bin/config/"); 
  }
  return true;
 }

 // -----------------------
 // Static elements
 // -----------------------
 private static Map<String,java.util.Set<HtmlPageInfo>> __htmlPagesMap;   // All information is in this map
 static {
  org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());

  // The translator is built once per class for this resource base name; the page map starts empty
  // and _addHtmlPageInfo fills it.
  __translatorUtil = new TranslatorResourceUtil("EP.EP_chapter19.Three_Wires_v1_pkg.Three_Wires_v1"); // The resources!!!
  __htmlPagesMap = new HashMap<String,java.util.Set<HtmlPageInfo>>();
 }


 /**
  * Groups help pages by class name and creates each class's set on first use. A page whose
  * property name gives no LocaleItem is dropped, though the empty set for its class is still
  * stored.
  */
 static public void _addHtmlPageInfo(String className,String propertyName, String resourceName, String title){
  java.util.Set<HtmlPageInfo> classPages = __htmlPagesMap.get(className);
  if(classPages==null) {
    classPages = new java.util.HashSet<HtmlPageInfo>();
    __htmlPagesMap.put(className,classPages);
  }
	LocaleItem locale = LocaleItem.getLocaleItem(propertyName);
	if(locale!=null) classPages.add(new HtmlPageInfo(locale,resourceName,title));
 }

 /**
  * Returns the page whose locale equals the requested one, since a match returns at once; failing
  * that, the default-locale page seen during the scan. Returns null if the class has no pages or
  * none is marked default. HashSet order is unspecified, so if several pages are marked default,
  * any one of them may come back.
  */
 static public HtmlPageInfo _getHtmlPageClassInfo(String className, LocaleItem localeItem){
  java.util.Set<HtmlPageInfo> classPages = __htmlPagesMap.get(className);
  if(classPages==null) return null;
  HtmlPageInfo defaultPage = null;
  for(HtmlPageInfo info: classPages){
    if(info.getLocaleItem().isDefaultItem()) defaultPage = info; // There should be only one default
    if(info.getLocaleItem().equals(localeItem)) return info;
  }
	return defaultPage;
 }

 public HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem localeItem){
  return _getHtmlPageClassInfo(className,localeItem);	
 }

 //-----------------------
 // Instance elements
 //-----------------------

 public double mu = 1.2566370614359173e-06,x1 = -2,x2 = 2,x3 = 0,y1 = -2,y2 = -2,y3 = 1.4641,I1 = 300,I2 = 200,I3 = 100,F12x = 0,F12y = 0,F13x = 0,F13y = 0,F1x = 0,F1y = 0,F21x = 0,F21y = 0,F23x = 0,F23y = 0,F2x = 0,F2y = 0,F31x = 0,F31y = 0,F32x = 0,F32y = 0,F3x = 0,F3y = 0;
 public String helpLabel = "Show Help";
 public boolean helpFlag = false;
 /**
  * _constraints1 reuses rSquared as scratch for each wire pair, so after each update it holds the
  * squared distance between wires 2 and 3.
  */
 public double zeroval = 0,rSquared = 1;
 public String feedback = "Look for feedback here";
 /**
  * Holds the user's ranking pick, 1 to 6. The check handler compares it with the index that
  * scrambler stored in scramble.
  */
 public int answerchoice = 1;
 public double scramble = 1,randnum = 0;
 public Object backgroundColor = null;
 public boolean movableflag = true;
 /**
  * Equals the mean of the three default y positions: (-2 - 2 + 1.4641) / 3 = -0.8453.
  */
 public double centery = -0.8453;
 public boolean showlinesflag = false;
 /**
  * These start as grey background components, but _constraints1 overwrites all three as scratch
  * while it builds each wire's colour.
  */
 public int redness = 220,greenness = 220,blueness = 220;
 public Object colorball1 = null,colorball2 = null,colorball3 = null,backColor = null;

 private boolean _isEnabled_initialization1 = true;
 private boolean _isEnabled_constraints1 = true;
 /**
  * Each known page name sets its own flag; an unknown name only prints a warning and changes
  * nothing.
  */
 public void _setPageEnabled(String name, boolean enabled){
  boolean found = false;
  if("Init Page".equals(name)) { found = true; _isEnabled_initialization1 = enabled; } // Init Page
  if("Cons Page".equals(name)) { found = true; _isEnabled_constraints1 = enabled; } // Cons Page
  if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+name);
 }

 public org.colos.ejs.library.View _getView () { return _view; }
 public Simulation _getSimulation () { return _simulation; }
 public int _getPreferredStepsPerDisplay () { return 1; }
 public String _getClassEjsModel () { return _getEjsModel(); }
 static public String _getEjsModel () { return "/EP/EP_chapter19/Three_Wires_v1.xml"; }
 static public java.awt.Dimension _getEjsAppletDimension () {
  java.awt.Dimension _result = new java.awt.Dimension();
  _result.width = 763;
  _result.height = 615;
  return _result;
 }

 public String _getClassModelDirectory() { return _getModelDirectory(); }
 static public String _getModelDirectory() { return "EP/EP_chapter19/"; }
 public java.util.Set<String> _getClassEjsResources(){ return _getEjsResources(); }
 /**
  * Returns a new empty set on each call, so no bundled resources are listed.
  */
 static public java.util.Set<String> _getEjsResources(){
  java.util.Set<String> _result = new java.util.HashSet<String>();
  return _result;
 }



 /**
  * Restores the model fields to their declared start values and re-enables both pages;
  * backgroundColor, backColor and the three ball colours are left as they are.
  */
 public void _resetModel(){
  _isEnabled_initialization1 = true; // Init Page
  _isEnabled_constraints1 = true; // Cons Page
  mu = 1.2566370614359173e-06; // Model
  x1 = -2; // Model
  x2 = 2; // Model
  x3 = 0; // Model
  y1 = -2; // Model
  y2 = -2; // Model
  y3 = 1.4641; // Model
  I1 = 300; // Model
  I2 = 200; // Model
  I3 = 100; // Model
  F12x = 0; // Model
  F12y = 0; // Model
  F13x = 0; // Model
  F13y = 0; // Model
  F1x = 0; // Model
  F1y = 0; // Model
  F21x = 0; // Model
  F21y = 0; // Model
  F23x = 0; // Model
  F23y = 0; // Model
  F2x = 0; // Model
  F2y = 0; // Model
  F31x = 0; // Model
  F31y = 0; // Model
  F32x = 0; // Model
  F32y = 0; // Model
  F3x = 0; // Model
  F3y = 0; // Model
  helpLabel = "Show Help"; // Model
  helpFlag = false; // Model
  zeroval = 0; // Model
  rSquared = 1; // Model
  feedback = "Look for feedback here"; // Model
  answerchoice = 1; // Model
  scramble = 1; // Model
  randnum = 0; // Model
  movableflag = true; // Model
  centery = -0.8453; // Model
  showlinesflag = false; // Model
  redness = 220; // Model
  greenness = 220; // Model
  blueness = 220; // Model
 }

 /**
  * Runs the init page only while it is enabled; the check after it lets a page that sets
  * __shouldBreak stop before solver setup.
  */
 public void _initializeModel(){
  __shouldBreak = false;
  if(_isEnabled_initialization1){ _initialization1(); } // Init Page
  if(__shouldBreak) return;
  _initializeSolvers(); // Init Page
 }

 public void _initializeSolvers(){
 }

 public void _automaticResetSolvers(){
 }

 public void _resetSolvers(){
 }

 /**
  * There is no time evolution: a step only clears the break flag, so every change comes from user
  * actions and _updateModel.
  */
 public void _stepModel(){
  __shouldBreak = false;
 }

 public void _updateModel(){
  __shouldBreak = false;
  if(_isEnabled_constraints1){ _constraints1(); } // Cons Page
  if(__shouldBreak) return;
 }

 public void _freeMemory(){
  System.gc();
 }

 /**
  * Draws new currents first, then builds the background from the current colour components, which
  * _resetModel sets to 220 each. backColor keeps that colour so the new-values handler can restore
  * it after a check paints the background.
  */
 public void _initialization1(){
  scrambler();
  backColor = new java.awt.Color(redness,greenness,blueness);
  backgroundColor = backColor;
 }



 /**
  * Computes each pair's force once as -mu*Ia*Ib*(ra-rb)/rSquared and gives the other wire the
  * negated value, so every pair is equal and opposite. Same-sign currents attract: with wire 1 at
  * (-2,-2), wire 2 at (2,-2), I1=300 and I2=200, rSquared is 16 and F12x = mu*60000*4/16 =
  * 15000*mu, which points wire 1 toward wire 2. If two wires sit at the same point, rSquared is 0
  * and their components become NaN.
  */
 public void _constraints1(){
  rSquared = (x1-x2)*(x1-x2)+(y1-y2)*(y1-y2);
  F12x = -mu*(I1*I2)*(x1-x2)/rSquared;
  F12y = -mu*(I1*I2)*(y1-y2)/rSquared;
  // The default layout is an equilateral triangle: from wire 1 to wire 3, dx=-2 and dy=-3.4641, so
  // rSquared is 4+12 = 16, the same as for wires 1 and 2.
  rSquared = (x1-x3)*(x1-x3)+(y1-y3)*(y1-y3);
  F13x = -mu*(I1*I3)*(x1-x3)/rSquared;
  F13y = -mu*(I1*I3)*(y1-y3)/rSquared;
  F1x = F12x+F13x;
  F1y = F12y+F13y;
  F21x = -F12x;
  F21y = -F12y;
  rSquared = (x2-x3)*(x2-x3)+(y2-y3)*(y2-y3);
  F23x = -mu*(I2*I3)*(x2-x3)/rSquared;
  F23y = -mu*(I2*I3)*(y2-y3)/rSquared;
  F2x = F21x+F23x;
  F2y = F21y+F23y;
  F31x = -F13x;
  F31y = -F13y;
  F32x = -F23x;
  F32y = -F23y;
  F3x = F31x+F32x;
  F3y = F31y+F32y;
  // Colour follows the sign of the current: positive is red, negative blue and zero grey, which
  // matches the view's note that red means out of the screen and blue into it. The shared colour
  // fields end up holding wire 3's values.
  if(I1>0) { redness = 250;
  greenness = 0;
  blueness = 0;
  colorball1 = new java.awt.Color(redness,greenness,blueness);
  } else if(I1<0) { redness = 100;
  greenness = 100;
  blueness = 250;
  colorball1 = new java.awt.Color(redness,greenness,blueness);
  }else { redness = 200;
  greenness = 200;
  blueness = 200;
  colorball1 = new java.awt.Color(redness,greenness,blueness);
  }
  if(I2>0) { redness = 250;
  greenness = 0;
  blueness = 0;
  colorball2 = new java.awt.Color(redness,greenness,blueness);
  } else if(I2<0) { redness = 100;
  greenness = 100;
  blueness = 250;
  colorball2 = new java.awt.Color(redness,greenness,blueness);
  }else { redness = 200;
  greenness = 200;
  blueness = 200;
  colorball2 = new java.awt.Color(redness,greenness,blueness);
  }
  if(I3>0) { redness = 250;
  greenness = 0;
  blueness = 0;
  colorball3 = new java.awt.Color(redness,greenness,blueness);
  } else if(I3<0) { redness = 100;
  greenness = 100;
  blueness = 250;
  colorball3 = new java.awt.Color(redness,greenness,blueness);
  }else { redness = 200;
  greenness = 200;
  blueness = 200;
  colorball3 = new java.awt.Color(redness,greenness,blueness);
  }
 }



 /**
  * Picks one of six orderings of 300, 200 and 100, then flips each current's sign on its own with
  * probability one half. Only magnitudes decide the answer, so the signs change the arrows and
  * colours but not the correct choice. Index n matches the view's answer n; for example, 2 gives
  * I1=300, I2=100, I3=200, which is the ranking |I1| > |I3| > |I2|.
  */
 public void scrambler(){
  // Math.random() is in [0,1), so the argument runs from 0.501 to just under 6.499 and rounds to
  // an integer 1..6. Each value gets a range about 1 wide; for example, a random value of 0.2
  // gives 1.7006, which rounds to 2.
  scramble = Math.round((0.501+5.998*Math.random()));
  // Math.round yields a whole number, so this tolerance test and the exact tests below select
  // values in the same way.
  if(scramble>0.99&&scramble<1.01){ I1 = 300;
  I2 = 200;
  I3 = 100;
  }
  if(scramble==2){ I1 = 300;
  I2 = 100;
  I3 = 200;
  }
  if(scramble==3){ I1 = 200;
  I2 = 300;
  I3 = 100;
  }
  if(scramble==4){ I1 = 100;
  I2 = 300;
  I3 = 200;
  }
  if(scramble==5){ I1 = 200;
  I2 = 100;
  I3 = 300;
  }
  if(scramble==6){ I1 = 100;
  I2 = 200;
  I3 = 300;
  }
  randnum = Math.random();
  if(randnum<0.5) I1 = -1.0*I1;
  randnum = Math.random();
  if(randnum<0.5) I2 = -1.0*I2;
  randnum = Math.random();
  if(randnum<0.5) I3 = -1.0*I3;
 }



 /**
  * Runs when dragging is turned off and puts the wires back on the default triangle, so the
  * ranking is judged from fixed positions.
  */
 public void _method_for_movable_actionoff(){
  x1 = -2;
  y1= -2;
  x2 = 2;
  y2 = -2;
  x3 = 0;
  y3 = 1.4641;
 }



 /**
  * Clears the colour and message from the previous check before drawing new currents; the wire
  * positions stay where they are.
  */
 public void _method_for_newvalues_action(){
  backgroundColor = backColor;
  feedback = "Look for feedback here";
  scrambler();
 }



 /**
  * scramble is a double that holds a whole number, so a difference under 0.1 means the pick equals
  * the drawn index.
  */
 public void _method_for_checkanswer_action(){
  if(Math.abs(scramble-answerchoice)<0.1) { backgroundColor = java.awt.Color.GREEN;
  feedback = "Correct!";
  }else { backgroundColor = java.awt.Color.RED;
  feedback = "Sorry - please try again.";
  }
 }



 public void _method_for_reset_action(){
  _reset();
 }



 /**
  * Toggles the help flag so that the button label always names the next action.
  */
 public void _method_for_instructions_action(){
  if(helpFlag) { helpFlag = false;
  helpLabel = "Show Help";
  }else { helpFlag = true;
  helpLabel = "Hide Help";
  }
 }



 /**
  * Each answer handler stores a fixed index from 1 to 6 that matches the ranking text on the
  * same-numbered answer in the view.
  */
 public void _method_for_answer1_actionon(){
  answerchoice = 1;
 }



 public void _method_for_answer2_actionon(){
  answerchoice = 2;
 }



 public void _method_for_answer3_actionon(){
  answerchoice = 3;
 }



 public void _method_for_answer4_actionon(){
  answerchoice = 4;
 }



 public void _method_for_answer5_actionon(){
  answerchoice = 5;
 }



 public void _method_for_answer6_actionon(){
  answerchoice = 6;
 }



 /**
  * Closing the help window directly also resets the flag and label; otherwise the label would
  * still read Hide Help and the next toggle would only clear the flag.
  */
 public void _method_for_helpBox_onClosing(){
  helpFlag = false;
  helpLabel = "Show Help";
 }


}
