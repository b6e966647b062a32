/*
 * Mutable holder of the banner's styling. It groups thirteen nested property objects (four
 * buttons, a close button, two links, a logo and five texts) with eight plain string settings.
 * Each nested object is created with the banner, so its getter returns a usable default until a
 * setter replaces it. The strings start null. Getters return the stored instance itself, so
 * changes made through it show up in this banner.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The consent banner: buttons, links, logo, texts, colours and layout. */
public class BannerUIProperty {
    /**
     * Each button slot gets its own ButtonProperty. Styling one button therefore does not affect
     * another, unless the same instance is passed to two setters.
     */
    private ButtonProperty acceptAllButtonProperty = new ButtonProperty();
    private ButtonProperty rejectAllButtonProperty = new ButtonProperty();
    private ButtonProperty showPreferencesButtonProperty = new ButtonProperty();
    private ButtonProperty vendorListButtonProperty = new ButtonProperty();
    private CloseButtonProperty closeButtonProperty = new CloseButtonProperty();
    /**
     * The two links have separate LinkProperty instances, also apart from the vendor-list button's
     * ButtonProperty.
     */
    private LinkProperty vendorListLinkProperty = new LinkProperty();
    private LinkProperty policyLinkProperty = new LinkProperty();
    private LogoProperty logoProperty = new LogoProperty();
    private TextProperty titleProperty = new TextProperty();
    private TextProperty descriptionProperty = new TextProperty();
    /**
     * The dpd title and description are their own TextProperty pair, separate from the main title
     * and description.
     */
    private TextProperty dpdTitleProperty = new TextProperty();
    private TextProperty dpdDescriptionProperty = new TextProperty();
    /**
     * Styles the extra description, whose placement is held separately as a string in
     * additionalDescriptionPlacement.
     */
    private TextProperty additionalDescriptionProperty = new TextProperty();
    /**
     * The string fields have no defaults, so readers must handle null. Setters store text without
     * parsing, so a colour or height stays unchecked until it is used.
     */
    private String backgroundColor;
    /**
     * Kept as text rather than a number, so any unit or conversion is up to the reader.
     */
    private String layoutHeight;
    /**
     * The accessibility labels here are stored exactly as given, with no fallback text.
     */
    private String bannerLinkScreenReaderAriaLabel;
    private String openNewViewAriaLabel;
    private String bannerLandingDescription;
    private String linkRoleLabel;
    /**
     * Free-form text; this class does not restrict it to known layout names.
     */
    private String layout;
    private String additionalDescriptionPlacement;

    public ButtonProperty getAcceptAllButtonProperty() { return acceptAllButtonProperty; }
    public void setAcceptAllButtonProperty(ButtonProperty value) { this.acceptAllButtonProperty = value; }
    public ButtonProperty getRejectAllButtonProperty() { return rejectAllButtonProperty; }
    public void setRejectAllButtonProperty(ButtonProperty value) { this.rejectAllButtonProperty = value; }
    public ButtonProperty getShowPreferencesButtonProperty() { return showPreferencesButtonProperty; }
    public void setShowPreferencesButtonProperty(ButtonProperty value) { this.showPreferencesButtonProperty = value; }
    public ButtonProperty getVendorListButtonProperty() { return vendorListButtonProperty; }
    public void setVendorListButtonProperty(ButtonProperty value) { this.vendorListButtonProperty = value; }
    /**
     * Passing null replaces the default instance, after which the getter returns null.
     */
    public CloseButtonProperty getCloseButtonProperty() { return closeButtonProperty; }
    public void setCloseButtonProperty(CloseButtonProperty value) { this.closeButtonProperty = value; }
    public LinkProperty getVendorListLinkProperty() { return vendorListLinkProperty; }
    public void setVendorListLinkProperty(LinkProperty value) { this.vendorListLinkProperty = value; }
    public LinkProperty getPolicyLinkProperty() { return policyLinkProperty; }
    public void setPolicyLinkProperty(LinkProperty value) { this.policyLinkProperty = value; }
    public LogoProperty getLogoProperty() { return logoProperty; }
    public void setLogoProperty(LogoProperty value) { this.logoProperty = value; }
    public TextProperty getTitleProperty() { return titleProperty; }
    public void setTitleProperty(TextProperty value) { this.titleProperty = value; }
    public TextProperty getDescriptionProperty() { return descriptionProperty; }
    public void setDescriptionProperty(TextProperty value) { this.descriptionProperty = value; }
    public TextProperty getDpdTitleProperty() { return dpdTitleProperty; }
    public void setDpdTitleProperty(TextProperty value) { this.dpdTitleProperty = value; }
    public TextProperty getDpdDescriptionProperty() { return dpdDescriptionProperty; }
    public void setDpdDescriptionProperty(TextProperty value) { this.dpdDescriptionProperty = value; }
    public TextProperty getAdditionalDescriptionProperty() { return additionalDescriptionProperty; }
    public void setAdditionalDescriptionProperty(TextProperty value) { this.additionalDescriptionProperty = value; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String value) { this.backgroundColor = value; }
    public String getLayoutHeight() { return layoutHeight; }
    public void setLayoutHeight(String value) { this.layoutHeight = value; }
    public String getBannerLinkScreenReaderAriaLabel() { return bannerLinkScreenReaderAriaLabel; }
    public void setBannerLinkScreenReaderAriaLabel(String value) { this.bannerLinkScreenReaderAriaLabel = value; }
    public String getOpenNewViewAriaLabel() { return openNewViewAriaLabel; }
    public void setOpenNewViewAriaLabel(String value) { this.openNewViewAriaLabel = value; }
    public String getBannerLandingDescription() { return bannerLandingDescription; }
    public void setBannerLandingDescription(String value) { this.bannerLandingDescription = value; }
    public String getLinkRoleLabel() { return linkRoleLabel; }
    public void setLinkRoleLabel(String value) { this.linkRoleLabel = value; }
    public String getLayout() { return layout; }
    public void setLayout(String value) { this.layout = value; }
    public String getAdditionalDescriptionPlacement() { return additionalDescriptionPlacement; }
    public void setAdditionalDescriptionPlacement(String value) { this.additionalDescriptionPlacement = value; }
}
