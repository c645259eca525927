// Replacement of the authoring tool's Simulation: joins a model and its view, resets and updates them, translates the view's texts.
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary;
  protected VideoUtilClass videoUtil;
  protected MoodleConnection eMersion;
  private Model model;
  private View view;
  private boolean underEjs, autoplay;
  private URL codebase;
  private int fps, stepsPerDisplay;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  // The applet that came with the model is known from here on
  public void setModel(Model model) {
    this.model = model;
    initEmersion();
  }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  // There is no run loop: the model does not evolve in time, so it never plays
  public boolean isPlaying() { return false; }

  public boolean isPaused() { return !isPlaying(); }

  // The start options are read by the model's _common_initialization: none is left here
  public void processArguments(String[] args) {}

  public LauncherApplet initEmersion() { return model._getApplet(); }

  public void reset() {
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
  }

  // The constraints after a user's action, then the view
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  // Copies the view's value of a variable into the model
  public void apply(String variable) { view.read(variable); }

  public LocaleItem getLocaleItem() { return localeItem; }

  // The second argument makes no difference here: there is one simulation to translate
  public void setLocaleItem(LocaleItem item, boolean fromUser) {
    if (item!=null) localeItem = item;
    setViewLocale();
  }

  // The translation of key for the current locale, else the default
  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil.getString(localeItem, key);
    return text==null ? defaultValue : text;
  }

  // The subclass sets the texts; here the windows are laid out again for them
  protected void setViewLocale() {
    for (String window : getWindowsList()) view.getComponent(window).revalidate();
  }

  public abstract java.util.List<String> getWindowsList();

  public abstract String getMainWindow();
}
