/*
 * Stores the six colours of the TV preference center's group menu, a background and a text colour
 * for each of the plain, focused and active states. The later accessors are second names over the
 * same six fields: the background names map to color, focusColor and activeColor, and the selected
 * names map to the active pair.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** Colours of the TV preference center's group menu (plain, focused, active/selected). */
public class MenuProperty {
    private String color;
    private String textColor;
    private String focusColor;
    private String focusTextColor;
    private String activeColor;
    private String activeTextColor;

    public String getColor() { return color; }
    public void setColor(String value) { this.color = value; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String value) { this.textColor = value; }
    public String getFocusColor() { return focusColor; }
    public void setFocusColor(String value) { this.focusColor = value; }
    public String getFocusTextColor() { return focusTextColor; }
    public void setFocusTextColor(String value) { this.focusTextColor = value; }
    public String getActiveColor() { return activeColor; }
    public void setActiveColor(String value) { this.activeColor = value; }
    public String getActiveTextColor() { return activeTextColor; }
    public void setActiveTextColor(String value) { this.activeTextColor = value; }
    /**
     * Aliases, not copies: setBackgroundColor changes what getColor returns, and the selected pair
     * writes the active fields.
     */
    public String getBackgroundColor() { return color; }
    public void setBackgroundColor(String value) { this.color = value; }
    public String getFocusBackgroundColor() { return focusColor; }
    public void setFocusBackgroundColor(String value) { this.focusColor = value; }
    public String getSelectedBackgroundColor() { return activeColor; }
    public void setSelectedBackgroundColor(String value) { this.activeColor = value; }
    public String getSelectedTextColor() { return activeTextColor; }
    public void setSelectedTextColor(String value) { this.activeTextColor = value; }
    /**
     * Read-only views of the plain state: unfocusedTextColor returns textColor and
     * unfocusedBackgroundColor returns color.
     */
    public String unfocusedTextColor() { return textColor; }

    public String unfocusedBackgroundColor() { return color; }
}
