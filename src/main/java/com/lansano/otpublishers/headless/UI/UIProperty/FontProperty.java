package com.lansano.otpublishers.headless.UI.UIProperty;

/** Font of a text or button: size, family, style (-1 keeps the view's style) and custom typeface key. */
public class FontProperty {
    private String fontSize;
    private String fontFamily;
    private int fontStyle = -1;
    private String typeFaceKey;

    public String getFontSize() { return fontSize; }
    public void setFontSize(String value) { this.fontSize = value; }
    public String getFontFamily() { return fontFamily; }
    public void setFontFamily(String value) { this.fontFamily = value; }
    public int getFontStyle() { return fontStyle; }
    public void setFontStyle(int value) { this.fontStyle = value; }
    public String getTypeFaceKey() { return typeFaceKey; }
    public void setTypeFaceKey(String value) { this.typeFaceKey = value; }
    public String getSize() { return fontSize; }
    public void setSize(String value) { this.fontSize = value; }
}
