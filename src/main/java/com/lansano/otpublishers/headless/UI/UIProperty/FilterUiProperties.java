/*
 * Holds the vendor-list filter screen's settings: colours, header and title strings, text blocks,
 * save, apply and filter-icon buttons, the back button, a VendorListProperty and a
 * SearchBarProperty. Object fields start as fresh instances and strings start null, and no setter
 * validates its value. Six accessor pairs under a second name (filterTitleText, dialogTitle,
 * iabVendorLabel, googleVendorLabel, typeHeaderText, purposeHeaderText) read and write the same
 * fields as the primary pairs, so a change through one name is visible through the other.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The vendor-list filter: colours, headers, buttons and vendor-type labels. */
public class FilterUiProperties {
    /**
     * Every colour string in this class has no default and stays null until its setter runs.
     */
    private String backgroundColor;
    private String lineBreakColor;
    private String toggleActiveColor;
    private String toggleInactiveColor;
    /**
     * Also reached through getFilterTitleText and setFilterTitleText.
     */
    private String filterTitleLabel;
    /**
     * allowAllTextProperty and filterCloseTextProperty are separate TextProperty instances created
     * with the holder, so their getters are non-null until a setter stores null.
     */
    private TextProperty allowAllTextProperty = new TextProperty();
    /**
     * On and off filter colours are independent strings with no fallback from one to the other.
     */
    private String filterOnColor;
    private String filterOffColor;
    /**
     * Save and apply are two distinct ButtonProperty instances; neither aliases the other, so each
     * must be filled separately.
     */
    private ButtonProperty saveButtonProperty = new ButtonProperty();
    private ButtonProperty applyButtonProperty = new ButtonProperty();
    private TextProperty filterCloseTextProperty = new TextProperty();
    private AccessibilityProperty backButtonProperty = new AccessibilityProperty();
    /**
     * These plain colour strings are stored apart from the colours inside filterItemTextProperty
     * and purposeItemTextProperty; nothing here keeps them in step.
     */
    private String filterHeaderTextColor;
    private String filterItemTextColor;
    private TextProperty filterItemTextProperty = new TextProperty();
    private TextProperty purposeItemTextProperty = new TextProperty();
    private String itemTitleTextColor;
    /**
     * Created with the holder; setVendorListProperty swaps the whole object rather than merging
     * fields into the existing one.
     */
    private VendorListProperty vendorListProperty = new VendorListProperty();
    /**
     * Also read and written as typeHeaderText; purposesHeader below is likewise aliased as
     * purposeHeaderText.
     */
    private String vendorsTypeHeader;
    private String purposesHeader;
    private SearchBarProperty searchBarProperty = new SearchBarProperty();
    /**
     * pageHeaderTitle and generalVendorsTitle have only their own accessors, unlike the IAB and
     * Google titles, which also answer to iabVendorLabel and googleVendorLabel.
     */
    private String pageHeaderTitle;
    private String iabVendorsTitle;
    private String googleVendorsTitle;
    private String generalVendorsTitle;
    /**
     * Also exposed as dialogTitle; both names address this one field.
     */
    private String filterVendorListTitle;
    /**
     * A ButtonProperty, so it starts with that class's defaults: VISIBLE visibility, position -1
     * and a fresh FontProperty.
     */
    private ButtonProperty filterIconProperty = new ButtonProperty();

    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String value) { this.backgroundColor = value; }
    public String getLineBreakColor() { return lineBreakColor; }
    public void setLineBreakColor(String value) { this.lineBreakColor = value; }
    public String getToggleActiveColor() { return toggleActiveColor; }
    public void setToggleActiveColor(String value) { this.toggleActiveColor = value; }
    public String getToggleInactiveColor() { return toggleInactiveColor; }
    public void setToggleInactiveColor(String value) { this.toggleInactiveColor = value; }
    public String getFilterTitleLabel() { return filterTitleLabel; }
    public void setFilterTitleLabel(String value) { this.filterTitleLabel = value; }
    public TextProperty getAllowAllTextProperty() { return allowAllTextProperty; }
    public void setAllowAllTextProperty(TextProperty value) { this.allowAllTextProperty = value; }
    public String getFilterOnColor() { return filterOnColor; }
    public void setFilterOnColor(String value) { this.filterOnColor = value; }
    public String getFilterOffColor() { return filterOffColor; }
    public void setFilterOffColor(String value) { this.filterOffColor = value; }
    public ButtonProperty getSaveButtonProperty() { return saveButtonProperty; }
    public void setSaveButtonProperty(ButtonProperty value) { this.saveButtonProperty = value; }
    public ButtonProperty getApplyButtonProperty() { return applyButtonProperty; }
    public void setApplyButtonProperty(ButtonProperty value) { this.applyButtonProperty = value; }
    public TextProperty getFilterCloseTextProperty() { return filterCloseTextProperty; }
    public void setFilterCloseTextProperty(TextProperty value) { this.filterCloseTextProperty = value; }
    public AccessibilityProperty getBackButtonProperty() { return backButtonProperty; }
    public void setBackButtonProperty(AccessibilityProperty value) { this.backButtonProperty = value; }
    public String getFilterHeaderTextColor() { return filterHeaderTextColor; }
    public void setFilterHeaderTextColor(String value) { this.filterHeaderTextColor = value; }
    public String getFilterItemTextColor() { return filterItemTextColor; }
    public void setFilterItemTextColor(String value) { this.filterItemTextColor = value; }
    public TextProperty getFilterItemTextProperty() { return filterItemTextProperty; }
    public void setFilterItemTextProperty(TextProperty value) { this.filterItemTextProperty = value; }
    public TextProperty getPurposeItemTextProperty() { return purposeItemTextProperty; }
    public void setPurposeItemTextProperty(TextProperty value) { this.purposeItemTextProperty = value; }
    public String getItemTitleTextColor() { return itemTitleTextColor; }
    public void setItemTitleTextColor(String value) { this.itemTitleTextColor = value; }
    public VendorListProperty getVendorListProperty() { return vendorListProperty; }
    public void setVendorListProperty(VendorListProperty value) { this.vendorListProperty = value; }
    public String getVendorsTypeHeader() { return vendorsTypeHeader; }
    public void setVendorsTypeHeader(String value) { this.vendorsTypeHeader = value; }
    public String getPurposesHeader() { return purposesHeader; }
    public void setPurposesHeader(String value) { this.purposesHeader = value; }
    public SearchBarProperty getSearchBarProperty() { return searchBarProperty; }
    public void setSearchBarProperty(SearchBarProperty value) { this.searchBarProperty = value; }
    public String getPageHeaderTitle() { return pageHeaderTitle; }
    public void setPageHeaderTitle(String value) { this.pageHeaderTitle = value; }
    public String getIabVendorsTitle() { return iabVendorsTitle; }
    public void setIabVendorsTitle(String value) { this.iabVendorsTitle = value; }
    public String getGoogleVendorsTitle() { return googleVendorsTitle; }
    public void setGoogleVendorsTitle(String value) { this.googleVendorsTitle = value; }
    public String getGeneralVendorsTitle() { return generalVendorsTitle; }
    public void setGeneralVendorsTitle(String value) { this.generalVendorsTitle = value; }
    public String getFilterVendorListTitle() { return filterVendorListTitle; }
    public void setFilterVendorListTitle(String value) { this.filterVendorListTitle = value; }
    public ButtonProperty getFilterIconProperty() { return filterIconProperty; }
    public void setFilterIconProperty(ButtonProperty value) { this.filterIconProperty = value; }
    /**
     * Alias pairs from here down add no state: each getter returns, and each setter overwrites, a
     * field already exposed above.
     */
    public String getFilterTitleText() { return filterTitleLabel; }
    public void setFilterTitleText(String value) { this.filterTitleLabel = value; }
    /**
     * Writes filterVendorListTitle, not pageHeaderTitle.
     */
    public String getDialogTitle() { return filterVendorListTitle; }
    public void setDialogTitle(String value) { this.filterVendorListTitle = value; }
    public String getIabVendorLabel() { return iabVendorsTitle; }
    public void setIabVendorLabel(String value) { this.iabVendorsTitle = value; }
    public String getGoogleVendorLabel() { return googleVendorsTitle; }
    public void setGoogleVendorLabel(String value) { this.googleVendorsTitle = value; }
    public String getTypeHeaderText() { return vendorsTypeHeader; }
    public void setTypeHeaderText(String value) { this.vendorsTypeHeader = value; }
    public String getPurposeHeaderText() { return purposesHeader; }
    public void setPurposeHeaderText(String value) { this.purposesHeader = value; }
}
