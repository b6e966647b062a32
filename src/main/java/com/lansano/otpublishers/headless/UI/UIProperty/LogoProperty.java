/*
 * Holds a consent screen's logo settings as a mutable bean: an image url, two string flags about
 * showing it, an Android view visibility and a spoken description, all set through plain
 * accessors.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The logo of a consent screen. */
public class LogoProperty {
    private String url;
    private String show;
    private String visible;
    /**
     * Defaults to View.VISIBLE until set, whatever the show or visible strings hold.
     */
    private int visibility = android.view.View.VISIBLE;
    private String voiceOverText;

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
}
