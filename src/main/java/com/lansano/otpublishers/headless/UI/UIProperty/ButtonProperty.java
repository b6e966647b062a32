/*
 * Holds the display settings of one consent-UI button as plain mutable fields: colours and border
 * radius as strings, a nested FontProperty, an android.view.View visibility constant and an order
 * position. Several accessor pairs are second names over one field, so setBackgroundColor and
 * setColor, for example, overwrite each other. Setters store values unchecked, and
 * resolveBorderColor is the only method that derives a value rather than passing a field through.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** A button of the consent UI: text, colours (background, text, border, focus), font, position and visibility. */
public class ButtonProperty {
    /**
     * Button label; displayText returns this same field, and it stays null until setText is
     * called.
     */
    private String text;
    /**
     * Text colour; resolveBorderColor also hands it back as the border colour, mapping null or ""
     * to null, so a text colour of "#000000" yields "#000000" while an empty one yields null.
     */
    private String textColor;
    /**
     * Background colour; getBackgroundColor and setBackgroundColor read and write this same field,
     * so the two accessor pairs can never hold different values.
     */
    private String color;
    private String borderRadius;
    private String borderColor;
    /**
     * Focus background colour, reached through three accessor pairs (focusColor,
     * focusBackgroundColor, focusedBackgroundColor) that all share this field.
     */
    private String focusColor;
    private String focusTextColor;
    private String focusBorderColor;
    /**
     * Created with the button, so getFontProperty and getFont return a usable object on a fresh
     * instance; it turns null only if null is stored through setFontProperty or setFont.
     */
    private FontProperty fontProperty = new FontProperty();
    /**
     * An android.view.View visibility constant, VISIBLE by default; setVisibility,
     * setButtonVisibility and applyVisibility all write this field, and
     * CommonUIPropertyParser.parseCloseButton sets it to VISIBLE or GONE.
     */
    private int visibility = android.view.View.VISIBLE;
    /**
     * Textual flag kept apart from the int visibility; nothing in this class derives one from the
     * other, so the two can disagree.
     */
    private String visible;
    /**
     * Stored as a string; parseCloseButton fills it with the Boolean.toString of the JSON flag,
     * giving "true" or "false".
     */
    private String showAsLink;
    private String showAsButton;
    /**
     * Stays -1 until setPosition or setOrder stores another value; both names address this one
     * field.
     */
    private int position = -1;
    private String voiceOverLabel;

    public String getText() { return text; }
    public void setText(String value) { this.text = value; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String value) { this.textColor = value; }
    public String getColor() { return color; }
    public void setColor(String value) { this.color = value; }
    public String getBorderRadius() { return borderRadius; }
    public void setBorderRadius(String value) { this.borderRadius = value; }
    public String getBorderColor() { return borderColor; }
    public void setBorderColor(String value) { this.borderColor = value; }
    public String getFocusColor() { return focusColor; }
    public void setFocusColor(String value) { this.focusColor = value; }
    public String getFocusTextColor() { return focusTextColor; }
    public void setFocusTextColor(String value) { this.focusTextColor = value; }
    public String getFocusBorderColor() { return focusBorderColor; }
    public void setFocusBorderColor(String value) { this.focusBorderColor = value; }
    public FontProperty getFontProperty() { return fontProperty; }
    public void setFontProperty(FontProperty value) { this.fontProperty = value; }
    public int getVisibility() { return visibility; }
    public void setVisibility(int value) { this.visibility = value; }
    public String getVisible() { return visible; }
    public void setVisible(String value) { this.visible = value; }
    public String getShowAsLink() { return showAsLink; }
    public void setShowAsLink(String value) { this.showAsLink = value; }
    public String getShowAsButton() { return showAsButton; }
    public void setShowAsButton(String value) { this.showAsButton = value; }
    public int getPosition() { return position; }
    public void setPosition(int value) { this.position = value; }
    public String getVoiceOverLabel() { return voiceOverLabel; }
    public void setVoiceOverLabel(String value) { this.voiceOverLabel = value; }
    public String getBackgroundColor() { return color; }
    public void setBackgroundColor(String value) { this.color = value; }
    public String getFocusBackgroundColor() { return focusColor; }
    public void setFocusBackgroundColor(String value) { this.focusColor = value; }
    public String getFocusedBackgroundColor() { return focusColor; }
    public void setFocusedBackgroundColor(String value) { this.focusColor = value; }
    public String getFocusedTextColor() { return focusTextColor; }
    public void setFocusedTextColor(String value) { this.focusTextColor = value; }
    public FontProperty getFont() { return fontProperty; }
    public void setFont(FontProperty value) { this.fontProperty = value; }
    public int getOrder() { return position; }
    public void setOrder(int value) { this.position = value; }
    public int getButtonVisibility() { return visibility; }
    public void setButtonVisibility(int value) { this.visibility = value; }
    /** Sets the visibility (View.VISIBLE, GONE...). */
    public void applyVisibility(int value) { this.visibility = value; }

    /** The text shown on the button. */
    public String displayText() { return text; }

    /** The colour of a shown border: the button's text colour, or null when it has none. */
    public String resolveBorderColor() {
        return textColor == null || textColor.isEmpty() ? null : textColor;
    }
}
