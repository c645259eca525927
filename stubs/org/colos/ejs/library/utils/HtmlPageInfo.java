// Replacement of the authoring tool's HtmlPageInfo: a description page of the model in one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String resource, title;

  public HtmlPageInfo(LocaleItem localeItem, String resource, String title) {
    this.localeItem = localeItem;
    this.resource = resource;
    this.title = title;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
