/*
 * Connects the Three_Wires_v1 model to its view and to the library's run loop. The constructor
 * registers the model, builds the view, sets the frame rate and steps per display, resets the
 * simulation and applies a locale. setViewLocale pushes translated or default text into the named
 * view elements, and getWindowsList and getMainWindow name the two windows the view provides.
 * initEmersion adds a MoodleConnection when the launching applet supplies a MoodleURL parameter.
 */
package EP.EP_chapter19.Three_Wires_v1_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

//------------------------------
// Simulation Class
//------------------------------
class Three_Wires_v1Simulation extends Simulation {

 /**
  * The view is built after the model is registered and linked back to this simulation, and the
  * reset comes after the view, frame rate and steps per display are set.
  */
 public Three_Wires_v1Simulation (Three_Wires_v1 _model, String _startWindow, java.awt.Frame _frame, java.net.URL _codeBase, boolean autoplayFirst) {
  super();
  videoUtil = new VideoUtilClass();
  try{
      // Only the exact text true counts; any other value, or a missing property, gives false, and
      // so does a SecurityException thrown in a restricted environment.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
  }catch(Exception exc){
      setUnderEjs(false);
  }
  setCodebase(_codeBase);
  setModel(_model);
  _model._simulation = this;
  setView(_model._view = new Three_Wires_v1View(this,_startWindow,_frame));
  // MainWindow is handed to the applet through captureWindow only when running as an applet.
  if(_model._isApplet()) _model._getApplet().captureWindow(_model,"MainWindow");
  setFPS(25);
  setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
  // Both branches end with autoplay off and one reset; they differ only in whether autoplay is set
  // before or after the reset.
  if(autoplayFirst) { setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }
  // A locale parameter on the applet takes priority; otherwise the current locale is set again so
  // that the view's text is refreshed.
  if(_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null){
  setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
  } else{
   setLocaleItem(getLocaleItem(),false); // To update the view
  }
 }
 /**
  * Builds a new list on each call, with MainWindow first and the help window second.
  */
 public java.util.List<String> getWindowsList(){
  java.util.List<String> windows = new java.util.ArrayList<String>();
  windows.add("MainWindow");
  windows.add("helpBox");
  return windows;
 }
 public String getMainWindow(){ return "MainWindow"; }
 /**
  * Each translateString call looks up a key of the form View.element.property and falls back to
  * the given default text. Some defaults keep their own quote marks, such as the window sizes and
  * several help lines. Elements fetched without setProperty get no text here, and the base class
  * runs only after every listed element has its text.
  */
 protected void setViewLocale(){
  getView().getElement("MainWindow").setProperty("title",translateString("View.MainWindow.title","Magnetic Force: Three Wires")).setProperty("size",translateString("View.MainWindow.size","\"763,592\"")); // "763,592"
  getView().getElement("RightPanel");
  getView().getElement("ButtonsPanel").setProperty("size",translateString("View.ButtonsPanel.size","\"240,440\"")); // "240,440"
  getView().getElement("movable").setProperty("text",translateString("View.movable.text","Wires are draggable")); // "Wires are draggable"
  getView().getElement("showlines").setProperty("text",translateString("View.showlines.text","Show helpful lines")); // "Show helpful lines"
  getView().getElement("redmessage").setProperty("value",translateString("View.redmessage.value","Red means out of the screen.")); // "Red means out of the screen."
  getView().getElement("bluemessage").setProperty("value",translateString("View.bluemessage.value","Blue means into the screen.")); // "Blue means into the screen."
  getView().getElement("newvalues").setProperty("text",translateString("View.newvalues.text","Get new currents")); // "Get new currents"
  getView().getElement("checkanswer").setProperty("text",translateString("View.checkanswer.text","Check Answer")); // "Check Answer"
  getView().getElement("reset").setProperty("text",translateString("View.reset.text","Reset Simulation")); // "Reset Simulation"
  getView().getElement("instructions");
  getView().getElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title","Magnetic Force: Three Wires")).setProperty("titleX",translateString("View.plottingPanel.titleX","x-position (m)")).setProperty("titleY",translateString("View.plottingPanel.titleY","y-position (m)")); // "Magnetic Force: Three Wires"
  getView().getElement("lineA");
  getView().getElement("lineB");
  getView().getElement("lineC");
  getView().getElement("lineD");
  getView().getElement("lineE");
  getView().getElement("lineF");
  getView().getElement("wire1");
  getView().getElement("wire2");
  getView().getElement("wire3");
  getView().getElement("vector1");
  getView().getElement("vector2");
  getView().getElement("vector3");
  getView().getElement("label1").setProperty("text",translateString("View.label1.text","1")); // "1"
  getView().getElement("label2").setProperty("text",translateString("View.label2.text","2")); // "2"
  getView().getElement("label3").setProperty("text",translateString("View.label3.text","3")); // "3"
  getView().getElement("Table").setProperty("size",translateString("View.Table.size","300,120")); // "300,120"
  getView().getElement("tf1").setProperty("value",translateString("View.tf1.value","Rank the magnitudes of the currents")).setProperty("size",translateString("View.tf1.size","200,40")); // "Rank the magnitudes of the currents"
  getView().getElement("Feedback");
  getView().getElement("answer1").setProperty("text",translateString("View.answer1.text","|I1| > |I2| > |I3|")); // "|I1| > |I2| > |I3|"
  getView().getElement("answer2").setProperty("text",translateString("View.answer2.text","|I1| > |I3| > |I2|")); // "|I1| > |I3| > |I2|"
  getView().getElement("answer3").setProperty("text",translateString("View.answer3.text","|I2| > |I1| > |I3|")); // "|I2| > |I1| > |I3|"
  getView().getElement("answer4").setProperty("text",translateString("View.answer4.text","|I2| > |I3| > |I1|")); // "|I2| > |I3| > |I1|"
  getView().getElement("answer5").setProperty("text",translateString("View.answer5.text","|I3| > |I1| > |I2|")); // "|I3| > |I1| > |I2|"
  getView().getElement("answer6").setProperty("text",translateString("View.answer6.text","|I3| > |I2| > |I1|")); // "|I3| > |I2| > |I1|"
  getView().getElement("helpBox").setProperty("title",translateString("View.helpBox.title","\"Help\"")).setProperty("size",translateString("View.helpBox.size","\"700,268\""));
  getView().getElement("line1").setProperty("value",translateString("View.line1.value","At first, you can click-and-drag the wires around the screen."));
  getView().getElement("line2").setProperty("value",translateString("View.line2.value","Red indicates a current out of the screen, while blue indicates a current into the screen."));
  getView().getElement("line2a").setProperty("value",translateString("View.line2a.value","Each wire has an arrow representing the net force acting on it."));
  getView().getElement("line3").setProperty("value",translateString("View.line3.value","We assume that the only forces come from magnetic interactions between the wires."));
  getView().getElement("line4").setProperty("value",translateString("View.line4.value","Drag the wires around until you determine how the magnitudes of the currents compare."));
  getView().getElement("line5").setProperty("value",translateString("View.line5.value","\"Choose your ranking from the list at the bottom, and press the Check Answer button.\""));
  getView().getElement("line5a").setProperty("value",translateString("View.line5a.value","If you are wrong, keep trying until you come up with a good system for ranking the currents."));
  getView().getElement("line6").setProperty("value",translateString("View.line6.value","\"At any time, use the Get new currents button to generate a new set of currents.\""));
  getView().getElement("line7").setProperty("value",translateString("View.line7.value","\"As an extra challenge, un-check the Wires are draggable button.\""));
  getView().getElement("line8").setProperty("value",translateString("View.line8.value","See if you can rank the current magnitudes without moving them."));
  getView().getElement("line9").setProperty("value",translateString("View.line9.value","\"Check the Show helpful lines checkbox to help you with this challenge.\""));
  super.setViewLocale();
 }
 /**
  * Keeps the applet from the base class and prints the MoodleURL parameter even when it is null. A
  * MoodleConnection is created only when that parameter is given, and the applet, which may be
  * null, is returned unchanged.
  */
 public LauncherApplet initEmersion(){
  LauncherApplet theApplet = super.initEmersion();
  if(theApplet!=null){
    String moodleURL = theApplet.getParameter("MoodleURL");
    System.out.println("MoodleURL = "+moodleURL);
    if(moodleURL!=null) eMersion = new MoodleConnection(theApplet,this); 
  }
  return theApplet;
 }
}
