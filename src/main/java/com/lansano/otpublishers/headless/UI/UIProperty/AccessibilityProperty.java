/*
 * Mutable holder for an icon's colour, spoken text and visibility. getIconColor and setIconColor
 * share their field with getColor and setColor. getContentDescription and setContentDescription
 * share theirs with getVoiceOverText and setVoiceOverText, so either pair changes both. Visibility
 * defaults to View.VISIBLE, and the strings start null.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** An icon (close or back arrow) of the consent UI: colour, spoken text and visibility. */
public class AccessibilityProperty {
    private String color;
    private String voiceOverText;
    private int visibility = android.view.View.VISIBLE;

    public String getColor() { return color; }
    public void setColor(String value) { this.color = value; }
    public String getVoiceOverText() { return voiceOverText; }
    public void setVoiceOverText(String value) { this.voiceOverText = value; }
    public int getVisibility() { return visibility; }
    public void setVisibility(int value) { this.visibility = value; }
    public String getIconColor() { return color; }
    public void setIconColor(String value) { this.color = value; }
    public String getContentDescription() { return voiceOverText; }
    public void setContentDescription(String value) { this.voiceOverText = value; }
}
