/*
 * Holds everything the preference center draws: colours, string flags, accessibility labels,
 * twelve TextProperty fields, two list Sections, copy, accept, reject and save buttons, the close
 * control, the back button, a policy link, a menu and a logo. It is a plain data holder whose
 * setters store values unchecked; nested objects start as fresh instances and strings start null.
 * Many accessor pairs are second names over the same field, some under a name unlike the field's
 * own, so a change through one name is visible through every alias of that field.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The preference center's UI: colours, texts, buttons, links, menu, logo and accessibility labels. */
public class GeneralUiProperty {
    private String backgroundColor;
    private String toggleActiveColor;
    private String toggleInactiveColor;
    /**
     * lineBreakFlag, sdkLevelOptOutShow and dsIdDetailsFlag are flags kept as strings, so they
     * read as null until set and a reader must compare text rather than test a boolean.
     */
    private String lineBreakFlag;
    private String lineBreakColor;
    private String consentText;
    private String sdkLevelOptOutShow;
    /**
     * useRTL, showOTLogo and showDividerBar are primitive booleans and so default to false when
     * nothing sets them.
     */
    private boolean useRTL;
    /**
     * The aria-label strings below are plain text with no default; several also answer to a second
     * accessor name further down, such as qrCodeAriaLabel as qrCodeContentDescription and
     * filterAriaLabel as filterDescription.
     */
    private String regionAriaLabel;
    private boolean showOTLogo;
    private boolean showDividerBar;
    /**
     * Also read and written as clearedMessage; filterClearText below is the separate
     * clearButtonText.
     */
    private String clearButtonAnnouncement;
    private String alphabeticFilterAriaLabel;
    private String copyConfirmationAriaLabel;
    /**
     * openNewViewAriaLabel, pcLinkScreenReaderAriaLabel and linkRoleLabel have only their own
     * accessors in this class.
     */
    private String openNewViewAriaLabel;
    private String pcLinkScreenReaderAriaLabel;
    private String linkRoleLabel;
    /**
     * A plain colour string kept apart from itemTitleProperty; nothing here copies one into the
     * other.
     */
    private String itemTitleColor;
    /**
     * Also exposed as getShowDsId and setShowDsId, still as a String.
     */
    private String dsIdDetailsFlag;
    private String filterClearText;
    /**
     * The IAB and Google labels double as iabVendorButtonText and googleVendorButtonText.
     */
    private String iabVendorsLabel;
    private String googleVendorsLabel;
    private String qrCodeAriaLabel;
    private String headingAriaLabel;
    private String filterAriaLabel;
    private String selectedAriaLabel;
    /**
     * Kept as a free string; nothing here restricts it to known values.
     */
    private String layout;
    /**
     * headerTitleProperty has no alias, while titleProperty also serves as the DS ID title through
     * getDsIdTitleTextProperty, so those two titles cannot differ.
     */
    private TextProperty headerTitleProperty = new TextProperty();
    private TextProperty titleProperty = new TextProperty();
    /**
     * timestampProperty is the timestamp title and dateProperty the timestamp text:
     * getTimeStampTitleTextProperty returns the first, getTimeStampTextProperty the second.
     */
    private TextProperty timestampProperty = new TextProperty();
    /**
     * summaryTitle and summaryDescription are also reached as summaryTitleTextProperty and
     * descriptionTextProperty.
     */
    private TextProperty summaryTitle = new TextProperty();
    private TextProperty summaryDescription = new TextProperty();
    /**
     * getDescriptionTextProperty returns summaryDescription, while this field is returned by
     * getDescriptionProperty and getDsIdDescriptionTextProperty, so which "description" is edited
     * depends on the getter used.
     */
    private TextProperty descriptionProperty = new TextProperty();
    /**
     * Six accessor pairs share this field: itemTitleProperty, itemTitle, textProperty,
     * purposeItemTextProperty, arrowTextProperty and filterTextProperty; for example
     * setArrowTextProperty replaces the object getPurposeItemTextProperty returns.
     */
    private TextProperty itemTitleProperty = new TextProperty();
    /**
     * Also returned by getDsIdTextProperty.
     */
    private TextProperty dsIdProperty = new TextProperty();
    private TextProperty dateProperty = new TextProperty();
    /**
     * notYetConsentedProperty, alwaysActiveProperty and sdkListManageServicesProperty have no
     * alias accessors; each is its own TextProperty instance.
     */
    private TextProperty notYetConsentedProperty = new TextProperty();
    private TextProperty alwaysActiveProperty = new TextProperty();
    private TextProperty sdkListManageServicesProperty = new TextProperty();
    /**
     * Two separate Section instances, each with its own label TextProperty, so changing one list's
     * label leaves the other's untouched.
     */
    private Section vendorsListSection = new Section();
    private Section sdkListSection = new Section();
    /**
     * copyButtonProperty has no alias; this and the buttons below start with ButtonProperty
     * defaults, visibility VISIBLE and position -1.
     */
    private ButtonProperty copyButtonProperty = new ButtonProperty();
    /**
     * logoProperty, policyLinkProperty and menuProperty are created with the holder and have no
     * second accessor name.
     */
    private LogoProperty logoProperty = new LogoProperty();
    /**
     * Also returned by getAcceptButtonProperty; rejectAllButton likewise by
     * getRejectButtonProperty.
     */
    private ButtonProperty acceptAllButton = new ButtonProperty();
    private ButtonProperty rejectAllButton = new ButtonProperty();
    /**
     * Four accessor pairs share this one button: savePreferencesButton, confirmButtonProperty,
     * buttonProperty and vendorButtonProperty, so setVendorButtonProperty also replaces the
     * save-preferences button.
     */
    private ButtonProperty savePreferencesButton = new ButtonProperty();
    /**
     * Starts as a fresh CloseButtonProperty whose icon and text button are both VISIBLE;
     * CommonUIPropertyParser.parseCloseButton is what makes them exclusive. Also exposed as
     * getCloseButtonProperty.
     */
    private CloseButtonProperty closeButton = new CloseButtonProperty();
    /**
     * The back button is an AccessibilityProperty with no alias accessor in this class.
     */
    private AccessibilityProperty backButtonProperty = new AccessibilityProperty();
    private LinkProperty policyLinkProperty = new LinkProperty();
    private MenuProperty menuProperty = new MenuProperty();

    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String value) { this.backgroundColor = value; }
    public String getToggleActiveColor() { return toggleActiveColor; }
    public void setToggleActiveColor(String value) { this.toggleActiveColor = value; }
    public String getToggleInactiveColor() { return toggleInactiveColor; }
    public void setToggleInactiveColor(String value) { this.toggleInactiveColor = value; }
    public String getLineBreakFlag() { return lineBreakFlag; }
    public void setLineBreakFlag(String value) { this.lineBreakFlag = value; }
    public String getLineBreakColor() { return lineBreakColor; }
    public void setLineBreakColor(String value) { this.lineBreakColor = value; }
    public String getConsentText() { return consentText; }
    public void setConsentText(String value) { this.consentText = value; }
    public String getSdkLevelOptOutShow() { return sdkLevelOptOutShow; }
    public void setSdkLevelOptOutShow(String value) { this.sdkLevelOptOutShow = value; }
    public boolean getUseRTL() { return useRTL; }
    public void setUseRTL(boolean value) { this.useRTL = value; }
    public String getRegionAriaLabel() { return regionAriaLabel; }
    public void setRegionAriaLabel(String value) { this.regionAriaLabel = value; }
    public boolean getShowOTLogo() { return showOTLogo; }
    public void setShowOTLogo(boolean value) { this.showOTLogo = value; }
    public boolean getShowDividerBar() { return showDividerBar; }
    public void setShowDividerBar(boolean value) { this.showDividerBar = value; }
    public String getClearButtonAnnouncement() { return clearButtonAnnouncement; }
    public void setClearButtonAnnouncement(String value) { this.clearButtonAnnouncement = value; }
    public String getAlphabeticFilterAriaLabel() { return alphabeticFilterAriaLabel; }
    public void setAlphabeticFilterAriaLabel(String value) { this.alphabeticFilterAriaLabel = value; }
    public String getCopyConfirmationAriaLabel() { return copyConfirmationAriaLabel; }
    public void setCopyConfirmationAriaLabel(String value) { this.copyConfirmationAriaLabel = value; }
    public String getOpenNewViewAriaLabel() { return openNewViewAriaLabel; }
    public void setOpenNewViewAriaLabel(String value) { this.openNewViewAriaLabel = value; }
    public String getPcLinkScreenReaderAriaLabel() { return pcLinkScreenReaderAriaLabel; }
    public void setPcLinkScreenReaderAriaLabel(String value) { this.pcLinkScreenReaderAriaLabel = value; }
    public String getLinkRoleLabel() { return linkRoleLabel; }
    public void setLinkRoleLabel(String value) { this.linkRoleLabel = value; }
    public String getItemTitleColor() { return itemTitleColor; }
    public void setItemTitleColor(String value) { this.itemTitleColor = value; }
    public String getDsIdDetailsFlag() { return dsIdDetailsFlag; }
    public void setDsIdDetailsFlag(String value) { this.dsIdDetailsFlag = value; }
    public String getFilterClearText() { return filterClearText; }
    public void setFilterClearText(String value) { this.filterClearText = value; }
    public String getIabVendorsLabel() { return iabVendorsLabel; }
    public void setIabVendorsLabel(String value) { this.iabVendorsLabel = value; }
    public String getGoogleVendorsLabel() { return googleVendorsLabel; }
    public void setGoogleVendorsLabel(String value) { this.googleVendorsLabel = value; }
    public String getQrCodeAriaLabel() { return qrCodeAriaLabel; }
    public void setQrCodeAriaLabel(String value) { this.qrCodeAriaLabel = value; }
    public String getHeadingAriaLabel() { return headingAriaLabel; }
    public void setHeadingAriaLabel(String value) { this.headingAriaLabel = value; }
    public String getFilterAriaLabel() { return filterAriaLabel; }
    public void setFilterAriaLabel(String value) { this.filterAriaLabel = value; }
    public String getSelectedAriaLabel() { return selectedAriaLabel; }
    public void setSelectedAriaLabel(String value) { this.selectedAriaLabel = value; }
    public String getLayout() { return layout; }
    public void setLayout(String value) { this.layout = value; }
    public TextProperty getHeaderTitleProperty() { return headerTitleProperty; }
    public void setHeaderTitleProperty(TextProperty value) { this.headerTitleProperty = value; }
    public TextProperty getTitleProperty() { return titleProperty; }
    public void setTitleProperty(TextProperty value) { this.titleProperty = value; }
    public TextProperty getTimestampProperty() { return timestampProperty; }
    public void setTimestampProperty(TextProperty value) { this.timestampProperty = value; }
    public TextProperty getSummaryTitle() { return summaryTitle; }
    public void setSummaryTitle(TextProperty value) { this.summaryTitle = value; }
    public TextProperty getSummaryDescription() { return summaryDescription; }
    public void setSummaryDescription(TextProperty value) { this.summaryDescription = value; }
    public TextProperty getDescriptionProperty() { return descriptionProperty; }
    public void setDescriptionProperty(TextProperty value) { this.descriptionProperty = value; }
    public TextProperty getItemTitleProperty() { return itemTitleProperty; }
    public void setItemTitleProperty(TextProperty value) { this.itemTitleProperty = value; }
    public TextProperty getDsIdProperty() { return dsIdProperty; }
    public void setDsIdProperty(TextProperty value) { this.dsIdProperty = value; }
    public TextProperty getDateProperty() { return dateProperty; }
    public void setDateProperty(TextProperty value) { this.dateProperty = value; }
    public TextProperty getNotYetConsentedProperty() { return notYetConsentedProperty; }
    public void setNotYetConsentedProperty(TextProperty value) { this.notYetConsentedProperty = value; }
    public TextProperty getAlwaysActiveProperty() { return alwaysActiveProperty; }
    public void setAlwaysActiveProperty(TextProperty value) { this.alwaysActiveProperty = value; }
    public TextProperty getSdkListManageServicesProperty() { return sdkListManageServicesProperty; }
    public void setSdkListManageServicesProperty(TextProperty value) { this.sdkListManageServicesProperty = value; }
    public Section getVendorsListSection() { return vendorsListSection; }
    public void setVendorsListSection(Section value) { this.vendorsListSection = value; }
    public Section getSdkListSection() { return sdkListSection; }
    public void setSdkListSection(Section value) { this.sdkListSection = value; }
    public ButtonProperty getCopyButtonProperty() { return copyButtonProperty; }
    public void setCopyButtonProperty(ButtonProperty value) { this.copyButtonProperty = value; }
    public LogoProperty getLogoProperty() { return logoProperty; }
    public void setLogoProperty(LogoProperty value) { this.logoProperty = value; }
    public ButtonProperty getAcceptAllButton() { return acceptAllButton; }
    public void setAcceptAllButton(ButtonProperty value) { this.acceptAllButton = value; }
    public ButtonProperty getRejectAllButton() { return rejectAllButton; }
    public void setRejectAllButton(ButtonProperty value) { this.rejectAllButton = value; }
    public ButtonProperty getSavePreferencesButton() { return savePreferencesButton; }
    public void setSavePreferencesButton(ButtonProperty value) { this.savePreferencesButton = value; }
    public CloseButtonProperty getCloseButton() { return closeButton; }
    public void setCloseButton(CloseButtonProperty value) { this.closeButton = value; }
    public AccessibilityProperty getBackButtonProperty() { return backButtonProperty; }
    public void setBackButtonProperty(AccessibilityProperty value) { this.backButtonProperty = value; }
    public LinkProperty getPolicyLinkProperty() { return policyLinkProperty; }
    public void setPolicyLinkProperty(LinkProperty value) { this.policyLinkProperty = value; }
    public MenuProperty getMenuProperty() { return menuProperty; }
    public void setMenuProperty(MenuProperty value) { this.menuProperty = value; }
    /**
     * The alias accessors from here to the end add no state; each maps onto a field declared
     * above, as described at that field.
     */
    public TextProperty getItemTitle() { return itemTitleProperty; }
    public void setItemTitle(TextProperty value) { this.itemTitleProperty = value; }
    public TextProperty getTextProperty() { return itemTitleProperty; }
    public void setTextProperty(TextProperty value) { this.itemTitleProperty = value; }
    /**
     * Here purposeItemTextProperty is the item title block, whereas FilterUiProperties keeps its
     * own separate purposeItemTextProperty field.
     */
    public TextProperty getPurposeItemTextProperty() { return itemTitleProperty; }
    public void setPurposeItemTextProperty(TextProperty value) { this.itemTitleProperty = value; }
    public TextProperty getArrowTextProperty() { return itemTitleProperty; }
    public void setArrowTextProperty(TextProperty value) { this.itemTitleProperty = value; }
    public TextProperty getFilterTextProperty() { return itemTitleProperty; }
    public void setFilterTextProperty(TextProperty value) { this.itemTitleProperty = value; }
    public TextProperty getSummaryTitleTextProperty() { return summaryTitle; }
    public void setSummaryTitleTextProperty(TextProperty value) { this.summaryTitle = value; }
    public TextProperty getDescriptionTextProperty() { return summaryDescription; }
    public void setDescriptionTextProperty(TextProperty value) { this.summaryDescription = value; }
    public TextProperty getDsIdTitleTextProperty() { return titleProperty; }
    public void setDsIdTitleTextProperty(TextProperty value) { this.titleProperty = value; }
    public TextProperty getDsIdTextProperty() { return dsIdProperty; }
    public void setDsIdTextProperty(TextProperty value) { this.dsIdProperty = value; }
    public TextProperty getTimeStampTitleTextProperty() { return timestampProperty; }
    public void setTimeStampTitleTextProperty(TextProperty value) { this.timestampProperty = value; }
    /**
     * TimeStampText maps to dateProperty, not to timestampProperty.
     */
    public TextProperty getTimeStampTextProperty() { return dateProperty; }
    public void setTimeStampTextProperty(TextProperty value) { this.dateProperty = value; }
    /**
     * DsIdDescription maps to descriptionProperty, which getDescriptionTextProperty does not
     * return.
     */
    public TextProperty getDsIdDescriptionTextProperty() { return descriptionProperty; }
    public void setDsIdDescriptionTextProperty(TextProperty value) { this.descriptionProperty = value; }
    public String getShowDsId() { return dsIdDetailsFlag; }
    public void setShowDsId(String value) { this.dsIdDetailsFlag = value; }
    public String getIabVendorButtonText() { return iabVendorsLabel; }
    public void setIabVendorButtonText(String value) { this.iabVendorsLabel = value; }
    public String getGoogleVendorButtonText() { return googleVendorsLabel; }
    public void setGoogleVendorButtonText(String value) { this.googleVendorsLabel = value; }
    public String getQrCodeContentDescription() { return qrCodeAriaLabel; }
    public void setQrCodeContentDescription(String value) { this.qrCodeAriaLabel = value; }
    public String getClearedMessage() { return clearButtonAnnouncement; }
    public void setClearedMessage(String value) { this.clearButtonAnnouncement = value; }
    public String getClearButtonText() { return filterClearText; }
    public void setClearButtonText(String value) { this.filterClearText = value; }
    public String getFilterDescription() { return filterAriaLabel; }
    public void setFilterDescription(String value) { this.filterAriaLabel = value; }
    public ButtonProperty getAcceptButtonProperty() { return acceptAllButton; }
    public void setAcceptButtonProperty(ButtonProperty value) { this.acceptAllButton = value; }
    public ButtonProperty getRejectButtonProperty() { return rejectAllButton; }
    public void setRejectButtonProperty(ButtonProperty value) { this.rejectAllButton = value; }
    public ButtonProperty getConfirmButtonProperty() { return savePreferencesButton; }
    public void setConfirmButtonProperty(ButtonProperty value) { this.savePreferencesButton = value; }
    /**
     * getButtonProperty returns the save-preferences button, not the accept or reject one.
     */
    public ButtonProperty getButtonProperty() { return savePreferencesButton; }
    public void setButtonProperty(ButtonProperty value) { this.savePreferencesButton = value; }
    public ButtonProperty getVendorButtonProperty() { return savePreferencesButton; }
    public void setVendorButtonProperty(ButtonProperty value) { this.savePreferencesButton = value; }
    public CloseButtonProperty getCloseButtonProperty() { return closeButton; }
    public void setCloseButtonProperty(CloseButtonProperty value) { this.closeButton = value; }

    /** A section of the preference center (vendor list, SDK list) and its label. */
    public static class Section {
        /**
         * Created with the Section, so getLabel is non-null until setLabel stores null; Section
         * holds no other state.
         */
        private TextProperty label = new TextProperty();

        public TextProperty getLabel() { return label; }
        public void setLabel(TextProperty value) { this.label = value; }
    }
}
