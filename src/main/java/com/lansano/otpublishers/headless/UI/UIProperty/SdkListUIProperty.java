/*
 * Carries what the SDK list screen is drawn from: screen and divider colours, header and filter
 * titles, the search bar, the filter's spoken labels, on and off colours, the apply button and
 * several texts. It is a mutable bean with a nested FilterAriaLabels holder for accessibility
 * labels. Nested objects start as fresh empty instances so callers can fill them through their
 * getters, and plain strings stay null until set. Getters return the stored objects themselves, so
 * edits made through them change this model.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The SDK list: colours, headers, filter, texts and buttons. */
public class SdkListUIProperty {
    /**
     * Screen background and the colour of the lines between rows; both strings are stored as
     * given.
     */
    private String backgroundColor;
    private String lineBreakColor;
    /**
     * Titles for the filter and the purposes section; filterTitleLabel below is a separate field
     * with its own accessors.
     */
    private String filterSdkListTitle;
    private String purposesHeader;
    /**
     * Spoken labels for the filter control, kept in the nested class at the end.
     */
    private FilterAriaLabels filterAriaLabels = new FilterAriaLabels();
    /**
     * Colours and texts of this list's search bar, created empty.
     */
    private SearchBarProperty searchBarProperty = new SearchBarProperty();
    private String filterTitleLabel;
    private TextProperty headerTitleTextProperty = new TextProperty();
    private TextProperty allowAllTextProperty = new TextProperty();
    /**
     * Plain strings for the list text and for the interaction-choice, active and inactive labels,
     * each null until a setter runs.
     */
    private String sdkListText;
    private String interactionChoiceText;
    private String activeText;
    private String inactiveText;
    /**
     * Colours for the filter when it is on and when it is off; choosing between them is left to
     * the caller.
     */
    private String filterOnColor;
    private String filterOffColor;
    /**
     * The filter's apply button, a ButtonProperty created empty here.
     */
    private ButtonProperty applyButtonProperty = new ButtonProperty();
    private TextProperty filterCloseTextProperty = new TextProperty();
    /**
     * Accessibility settings of the back button, created empty like the other nested objects.
     */
    private AccessibilityProperty backButtonProperty = new AccessibilityProperty();
    /**
     * Text colours for item titles and filter items; the filter and purpose item TextProperty
     * objects below carry full text styling.
     */
    private String itemTitleTextColor;
    private String filterItemTextColor;
    private TextProperty filterItemTextProperty = new TextProperty();
    private TextProperty purposeItemTextProperty = new TextProperty();

    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String value) { this.backgroundColor = value; }
    public String getLineBreakColor() { return lineBreakColor; }
    public void setLineBreakColor(String value) { this.lineBreakColor = value; }
    public String getFilterSdkListTitle() { return filterSdkListTitle; }
    public void setFilterSdkListTitle(String value) { this.filterSdkListTitle = value; }
    public String getPurposesHeader() { return purposesHeader; }
    public void setPurposesHeader(String value) { this.purposesHeader = value; }
    public FilterAriaLabels getFilterAriaLabels() { return filterAriaLabels; }
    public void setFilterAriaLabels(FilterAriaLabels value) { this.filterAriaLabels = value; }
    public SearchBarProperty getSearchBarProperty() { return searchBarProperty; }
    public void setSearchBarProperty(SearchBarProperty value) { this.searchBarProperty = value; }
    public String getFilterTitleLabel() { return filterTitleLabel; }
    public void setFilterTitleLabel(String value) { this.filterTitleLabel = value; }
    public TextProperty getHeaderTitleTextProperty() { return headerTitleTextProperty; }
    public void setHeaderTitleTextProperty(TextProperty value) { this.headerTitleTextProperty = value; }
    public TextProperty getAllowAllTextProperty() { return allowAllTextProperty; }
    public void setAllowAllTextProperty(TextProperty value) { this.allowAllTextProperty = value; }
    public String getSdkListText() { return sdkListText; }
    public void setSdkListText(String value) { this.sdkListText = value; }
    public String getInteractionChoiceText() { return interactionChoiceText; }
    public void setInteractionChoiceText(String value) { this.interactionChoiceText = value; }
    public String getActiveText() { return activeText; }
    public void setActiveText(String value) { this.activeText = value; }
    public String getInactiveText() { return inactiveText; }
    public void setInactiveText(String value) { this.inactiveText = value; }
    public String getFilterOnColor() { return filterOnColor; }
    public void setFilterOnColor(String value) { this.filterOnColor = value; }
    public String getFilterOffColor() { return filterOffColor; }
    public void setFilterOffColor(String value) { this.filterOffColor = value; }
    public ButtonProperty getApplyButtonProperty() { return applyButtonProperty; }
    public void setApplyButtonProperty(ButtonProperty value) { this.applyButtonProperty = value; }
    public TextProperty getFilterCloseTextProperty() { return filterCloseTextProperty; }
    public void setFilterCloseTextProperty(TextProperty value) { this.filterCloseTextProperty = value; }
    public AccessibilityProperty getBackButtonProperty() { return backButtonProperty; }
    public void setBackButtonProperty(AccessibilityProperty value) { this.backButtonProperty = value; }
    public String getItemTitleTextColor() { return itemTitleTextColor; }
    public void setItemTitleTextColor(String value) { this.itemTitleTextColor = value; }
    public String getFilterItemTextColor() { return filterItemTextColor; }
    public void setFilterItemTextColor(String value) { this.filterItemTextColor = value; }
    public TextProperty getFilterItemTextProperty() { return filterItemTextProperty; }
    public void setFilterItemTextProperty(TextProperty value) { this.filterItemTextProperty = value; }
    public TextProperty getPurposeItemTextProperty() { return purposeItemTextProperty; }
    public void setPurposeItemTextProperty(TextProperty value) { this.purposeItemTextProperty = value; }

    /** Spoken labels of the SDK list filter. */
    public static class FilterAriaLabels {
        /**
         * Three separate spoken labels: one for the filter control and one each for its selected
         * and unselected states, all null until set.
         */
        private String filterAriaLabel;
        private String filterSelectedAriaLabel;
        private String filterUnselectedAriaLabel;

        public String getFilterAriaLabel() { return filterAriaLabel; }
        public void setFilterAriaLabel(String value) { this.filterAriaLabel = value; }
        public String getFilterSelectedAriaLabel() { return filterSelectedAriaLabel; }
        public void setFilterSelectedAriaLabel(String value) { this.filterSelectedAriaLabel = value; }
        public String getFilterUnselectedAriaLabel() { return filterUnselectedAriaLabel; }
        public void setFilterUnselectedAriaLabel(String value) { this.filterUnselectedAriaLabel = value; }
    }
}
