/*
 * Describes one piece of UI text as a mutable bean: its string, colour, alignment, font, a visible
 * flag string and an Android visibility. The later accessors are second names over the same
 * fields, so colour, alignment and font data can be read or written under either name.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** A text of the consent UI: text, colour, alignment (View.TEXT_ALIGNMENT_*), font and visibility. */
public class TextProperty {
    private String text;
    private String textColor;
    /**
     * Boxed so that null can mean no alignment is set; UIPropertyFactory fills it from
     * TextAlignParser.
     */
    private Integer textAlign;
    private FontProperty fontProperty = new FontProperty();
    private String visible;
    /**
     * Starts as VISIBLE; UIPropertyFactory sets it together with visible, but direct setters can
     * leave the two out of step.
     */
    private int visibility = android.view.View.VISIBLE;

    public String getText() { return text; }
    public void setText(String value) { this.text = value; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String value) { this.textColor = value; }
    public Integer getTextAlign() { return textAlign; }
    public void setTextAlign(Integer value) { this.textAlign = value; }
    public FontProperty getFontProperty() { return fontProperty; }
    public void setFontProperty(FontProperty value) { this.fontProperty = value; }
    public String getVisible() { return visible; }
    public void setVisible(String value) { this.visible = value; }
    public int getVisibility() { return visibility; }
    public void setVisibility(int value) { this.visibility = value; }
    public String getColor() { return textColor; }
    public void setColor(String value) { this.textColor = value; }
    public Integer getTextAlignment() { return textAlign; }
    public void setTextAlignment(Integer value) { this.textAlign = value; }
    public Integer getAlignment() { return textAlign; }
    public void setAlignment(Integer value) { this.textAlign = value; }
    public FontProperty getFont() { return fontProperty; }
    public void setFont(FontProperty value) { this.fontProperty = value; }
    /**
     * show maps to the visible string, not to the int visibility.
     */
    public String getShow() { return visible; }
    public void setShow(String value) { this.visible = value; }
    public String getDisplayText() { return text; }
    public void setDisplayText(String value) { this.text = value; }
}
