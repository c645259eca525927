// Replacement of the authoring tool's ControlFrame: a top-level window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  protected Window window;
  private Container content;
  private boolean visible, waitForReset, resetDone, exit;

  protected Object createObject() {
    JFrame frame = hostFrame()!=null ? (JFrame) hostFrame() : new JFrame(screen());
    setWindow(frame, frame.getContentPane());
    return frame;
  }

  protected void setWindow(Window window, Container content) {
    this.window = window;
    this.content = content;
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) { closing(); }
    });
  }

  protected void apply(String property, Object value) {
    if ("title".equals(property)) ((Frame) window).setTitle((String) value);
    else if ("size".equals(property)) window.setSize(toDimension(value));
    else if ("location".equals(property)) {
      int[] place = toInts(value);
      Rectangle bounds = screen().getBounds();
      window.setLocation(bounds.x+place[0], bounds.y+place[1]);
    }
    else if ("layout".equals(property)) content.setLayout(ControlPanel.toLayout((String) value));
    else if ("background".equals(property)) content.setBackground(toColor(value));
    else if ("waitForReset".equals(property)) waitForReset = toBoolean(value);
    else if ("visible".equals(property)) {
      visible = toBoolean(value);
      show();
    }
    else if ("exit".equals(property)) {
      exit = toBoolean(value);
      ((JFrame) window).setDefaultCloseOperation(exit ? JFrame.DO_NOTHING_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
    }
    else super.apply(property, value);
  }

  // Held back until the first reset if it waits for it; a window whose content a host took stays hidden
  private void show() {
    boolean show = visible && (resetDone || !waitForReset) && SwingUtilities.isDescendingFrom(content, window);
    if (window.isVisible()!=show) window.setVisible(show);
  }

  protected void reset() {
    resetDone = true;
    show();
  }

  // The user closes the window: onExit and the end of the program, or onClosing
  protected void closing() {
    if (exit) {
      userChange("onExit");
      System.exit(0);
    }
    userChange("onClosing", "visible", false);
  }
}
