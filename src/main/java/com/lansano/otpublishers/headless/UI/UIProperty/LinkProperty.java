/*
 * Describes one link of the consent UI as a mutable bean: its url, two string flags, an Android
 * view visibility and a spoken description, plus a nested TextProperty for the link's shown text.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** A link of the consent UI (privacy policy, vendor list): url, text and visibility. */
public class LinkProperty {
    private String url;
    private String show;
    private String visible;
    /**
     * Starts as View.VISIBLE and is independent of the show and visible strings; nothing here
     * keeps them in step.
     */
    private int visibility = android.view.View.VISIBLE;
    private String voiceOverText;
    private TextProperty textProperty = new TextProperty();
    private String showQrCode;

    public String getUrl() { return url; }
    public void setUrl(String value) { this.url = value; }
    public String getShow() { return show; }
    public void setShow(String value) { this.show = value; }
    public String getVisible() { return visible; }
    public void setVisible(String value) { this.visible = value; }
    public int getVisibility() { return visibility; }
    public void setVisibility(int value) { this.visibility = value; }
    public String getVoiceOverText() { return voiceOverText; }
    public void setVoiceOverText(String value) { this.voiceOverText = value; }
    public TextProperty getTextProperty() { return textProperty; }
    public void setTextProperty(TextProperty value) { this.textProperty = value; }
    public String getShowQrCode() { return showQrCode; }
    public void setShowQrCode(String value) { this.showQrCode = value; }
    /**
     * Second name for textProperty: both pairs read and replace the same object.
     */
    public TextProperty getLinkTextProperty() { return textProperty; }
    public void setLinkTextProperty(TextProperty value) { this.textProperty = value; }
}
