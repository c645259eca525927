// Plain stand-in for the authoring tool's video capture: no capture is made here; it does nothing.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
