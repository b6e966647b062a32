/*
 * Describes a screen's close control, which is either an icon or a text button held as a nested
 * ButtonProperty. CommonUIPropertyParser.parseCloseButton fills it, setting iconVisibility and the
 * text button's visibility to opposite View constants from the JSON "showText" flag, and writes
 * the icon colour and spoken label into the nested AccessibilityProperty. isIconShown is true only
 * when both iconVisibility and that accessibility object's visibility are VISIBLE; after parsing
 * with showText true, iconVisibility is GONE, so it returns false.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The close control of a consent screen: an icon, or a text button (possibly shown as a link). */
public class CloseButtonProperty {
    private String visible;
    private int visibility = android.view.View.VISIBLE;
    private String show;
    /**
     * Created with the holder; getTextButton, getButtonProperty, getFontProperty and
     * getCloseLinkProperty all return this one object, so a set through any of the four replaces
     * it for all of them.
     */
    private ButtonProperty textButton = new ButtonProperty();
    private AccessibilityProperty accessibility = new AccessibilityProperty();
    /**
     * A boolean here, while the nested ButtonProperty keeps showAsLink as a string;
     * parseCloseButton writes both from the same JSON key.
     */
    private boolean showAsLink;
    /**
     * parseCloseButton does not write this field; it puts the icon colour into accessibility
     * instead.
     */
    private String imageColor;
    /**
     * Defaults to VISIBLE, as does the nested button, so before parsing both icon and text button
     * read as visible.
     */
    private int iconVisibility = android.view.View.VISIBLE;

    public String getVisible() { return visible; }
    public void setVisible(String value) { this.visible = value; }
    public int getVisibility() { return visibility; }
    public void setVisibility(int value) { this.visibility = value; }
    public String getShow() { return show; }
    public void setShow(String value) { this.show = value; }
    public ButtonProperty getTextButton() { return textButton; }
    public void setTextButton(ButtonProperty value) { this.textButton = value; }
    public AccessibilityProperty getAccessibility() { return accessibility; }
    public void setAccessibility(AccessibilityProperty value) { this.accessibility = value; }
    public boolean getShowAsLink() { return showAsLink; }
    public void setShowAsLink(boolean value) { this.showAsLink = value; }
    public String getImageColor() { return imageColor; }
    public void setImageColor(String value) { this.imageColor = value; }
    public int getIconVisibility() { return iconVisibility; }
    public void setIconVisibility(int value) { this.iconVisibility = value; }
    public String getIsVisible() { return visible; }
    public void setIsVisible(String value) { this.visible = value; }
    public ButtonProperty getButtonProperty() { return textButton; }
    public void setButtonProperty(ButtonProperty value) { this.textButton = value; }
    /**
     * Returns the whole text ButtonProperty, not a FontProperty; the font itself is at
     * getFontProperty().getFontProperty().
     */
    public ButtonProperty getFontProperty() { return textButton; }
    public void setFontProperty(ButtonProperty value) { this.textButton = value; }
    public ButtonProperty getCloseLinkProperty() { return textButton; }
    public void setCloseLinkProperty(ButtonProperty value) { this.textButton = value; }
    public AccessibilityProperty getAccessibilityProperty() { return accessibility; }
    public void setAccessibilityProperty(AccessibilityProperty value) { this.accessibility = value; }
    /** Whether the close icon is shown. */
    public boolean isIconShown() { return iconVisibility == android.view.View.VISIBLE && accessibility.getVisibility() == android.view.View.VISIBLE; }
}
