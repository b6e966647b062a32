/*
 * Holds the search bar's colours for typed text, placeholder, search and clear icons and
 * background, and its placeholder and no-results texts, as plain strings that stay null until set.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The search bar of the vendor and SDK lists. */
public class SearchBarProperty {
    /**
     * Each colour is a string kept as given, with no format check; the getters return exactly what
     * was set, or null.
     */
    private String textColor;
    private String placeholderTextColor;
    private String searchIconColor;
    private String clearIconColor;
    private String backgroundColor;
    /**
     * The two texts have no defaults, so a screen that reads them before they are set gets null.
     */
    private String placeholderText;
    private String noResultsFoundText;

    public String getTextColor() { return textColor; }
    public void setTextColor(String value) { this.textColor = value; }
    public String getPlaceholderTextColor() { return placeholderTextColor; }
    public void setPlaceholderTextColor(String value) { this.placeholderTextColor = value; }
    public String getSearchIconColor() { return searchIconColor; }
    public void setSearchIconColor(String value) { this.searchIconColor = value; }
    public String getClearIconColor() { return clearIconColor; }
    public void setClearIconColor(String value) { this.clearIconColor = value; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String value) { this.backgroundColor = value; }
    public String getPlaceholderText() { return placeholderText; }
    public void setPlaceholderText(String value) { this.placeholderText = value; }
    public String getNoResultsFoundText() { return noResultsFoundText; }
    public void setNoResultsFoundText(String value) { this.noResultsFoundText = value; }
}
