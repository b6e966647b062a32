/*
 * Groups the settings of the vendor-detail and illustration screens: five TextProperty blocks, a
 * LinkProperty, background and toggle colours, and the back button's AccessibilityProperty. It is
 * a plain holder with no logic; the nested objects start as fresh instances while the colour
 * strings stay null until set. Three accessor pairs are second names that share fields with the
 * primary accessors.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The vendor-detail and illustration screens' texts, colours, link and back button. */
public class DetailsUiProperties {
    /**
     * Also exposed as getDetailsSummaryTitleTextProperty, so replacing it through either setter
     * changes what both getters return.
     */
    private TextProperty titleProperty = new TextProperty();
    /**
     * Also exposed as getDetailsSummaryDescriptionTextProperty; vendorDescriptionProperty is a
     * separate object with no alias.
     */
    private TextProperty descriptionProperty = new TextProperty();
    private TextProperty vendorDescriptionProperty = new TextProperty();
    private TextProperty consentToggleProperty = new TextProperty();
    private TextProperty legitInterestToggleProperty = new TextProperty();
    private LinkProperty linkProperty = new LinkProperty();
    /**
     * Colour strings have no default here and read as null until a setter is called.
     */
    private String backgroundColor;
    /**
     * Active and inactive toggle colours are stored independently; nothing checks that both are
     * set.
     */
    private String toggleActiveColor;
    private String toggleInactiveColor;
    /**
     * Also returned by getAccessibilityProperty; both accessor pairs share this field.
     */
    private AccessibilityProperty backButtonProperty = new AccessibilityProperty();

    public TextProperty getTitleProperty() { return titleProperty; }
    public void setTitleProperty(TextProperty value) { this.titleProperty = value; }
    public TextProperty getDescriptionProperty() { return descriptionProperty; }
    public void setDescriptionProperty(TextProperty value) { this.descriptionProperty = value; }
    public TextProperty getVendorDescriptionProperty() { return vendorDescriptionProperty; }
    public void setVendorDescriptionProperty(TextProperty value) { this.vendorDescriptionProperty = value; }
    public TextProperty getConsentToggleProperty() { return consentToggleProperty; }
    public void setConsentToggleProperty(TextProperty value) { this.consentToggleProperty = value; }
    public TextProperty getLegitInterestToggleProperty() { return legitInterestToggleProperty; }
    public void setLegitInterestToggleProperty(TextProperty value) { this.legitInterestToggleProperty = value; }
    public LinkProperty getLinkProperty() { return linkProperty; }
    public void setLinkProperty(LinkProperty value) { this.linkProperty = value; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String value) { this.backgroundColor = value; }
    public String getToggleActiveColor() { return toggleActiveColor; }
    public void setToggleActiveColor(String value) { this.toggleActiveColor = value; }
    public String getToggleInactiveColor() { return toggleInactiveColor; }
    public void setToggleInactiveColor(String value) { this.toggleInactiveColor = value; }
    public AccessibilityProperty getBackButtonProperty() { return backButtonProperty; }
    public void setBackButtonProperty(AccessibilityProperty value) { this.backButtonProperty = value; }
    public TextProperty getDetailsSummaryDescriptionTextProperty() { return descriptionProperty; }
    public void setDetailsSummaryDescriptionTextProperty(TextProperty value) { this.descriptionProperty = value; }
    public TextProperty getDetailsSummaryTitleTextProperty() { return titleProperty; }
    public void setDetailsSummaryTitleTextProperty(TextProperty value) { this.titleProperty = value; }
    public AccessibilityProperty getAccessibilityProperty() { return backButtonProperty; }
    public void setAccessibilityProperty(AccessibilityProperty value) { this.backButtonProperty = value; }
}
