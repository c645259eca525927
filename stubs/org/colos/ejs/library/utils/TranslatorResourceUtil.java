// Replacement of the authoring tool's TranslatorResourceUtil: translations from the resource bundle of a name.
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  // The translation of key for the item's locale, or null where the bundle has none; no fallback to the machine's locale
  public String getString(LocaleItem item, String key) {
    try {
      return ResourceBundle.getBundle(bundleName, item.getLocale(), ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT)).getString(key);
    } catch (MissingResourceException exc) {
      return null;
    }
  }
}
