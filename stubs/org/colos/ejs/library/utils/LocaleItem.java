// Replacement of the authoring tool's LocaleItem: a locale the view can be shown in, or the default one.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class LocaleItem {
  private final Locale locale; // null for the default item

  private LocaleItem(Locale locale) { this.locale = locale; }

  // The item for a name such as es or en_US, the default item for "default", null for a name that is no locale
  public static LocaleItem getLocaleItem(String name) {
    if ("default".equals(name)) return new LocaleItem(null);
    String[] part = name.split("_");
    Locale locale = part.length>1 ? new Locale(part[0], part[1]) : new Locale(part[0]);
    return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new LocaleItem(locale) : null;
  }

  public boolean isDefaultItem() { return locale==null; }

  // The default item translates to the machine's locale
  public Locale getLocale() { return locale==null ? Locale.getDefault() : locale; }

  public boolean equals(Object other) {
    return other instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) other).locale);
  }

  public int hashCode() { return Objects.hashCode(locale); }
}
