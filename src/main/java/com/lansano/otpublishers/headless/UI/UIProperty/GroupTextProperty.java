/*
 * Holds the texts, colours and links of one preference-center group's detail screen as a mutable
 * bean that a parser fills in and a screen reads. Each nested TextProperty, LinkProperty and
 * AccessibilityProperty starts as a fresh empty instance, so a caller can style it in place
 * through its getter, while plain strings stay null until set. The second block of accessors gives
 * other names to fields already declared, so both names read and replace the same object. The
 * three label getters at the end read the text directly from the consent and legitimate-interest
 * TextProperty objects.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** Texts and colours of one preference-center group's detail screen. */
public class GroupTextProperty {
    /**
     * Created at construction, like every nested property object here, so getters return a usable
     * object unless a setter has stored null.
     */
    private AccessibilityProperty backButtonProperty = new AccessibilityProperty();
    /**
     * The three colour strings are kept as given; nothing here checks or converts their format,
     * and each is null until set.
     */
    private String backgroundColor;
    private String toggleActiveColor;
    private String toggleInactiveColor;
    private TextProperty groupNameProperty = new TextProperty();
    private TextProperty groupNameLabelProperty = new TextProperty();
    private TextProperty groupDescriptionProperty = new TextProperty();
    /**
     * Also reached as the always-active text property through the alias pair further down.
     */
    private TextProperty alwaysActiveLabel = new TextProperty();
    /**
     * Read by both getConsentLabel and getConsentToggleLabel, which return the same text; if a
     * setter stores null here, those calls throw NullPointerException.
     */
    private TextProperty consentTextProperty = new TextProperty();
    /**
     * getLegitInterestLabel reads this object's text, with the same null rule as the consent text.
     */
    private TextProperty legitInterestProperty = new TextProperty();
    private LinkProperty sdkListLinkProperty = new LinkProperty();
    /**
     * vendorListLinkProperty and fullLegalLinkProperty are also exposed as the partners and policy
     * links below.
     */
    private LinkProperty vendorListLinkProperty = new LinkProperty();
    private LinkProperty fullLegalLinkProperty = new LinkProperty();
    private String activeText;
    private String inActiveText;
    /**
     * Also read and written as the consent checkbox label, and subCategoryHeaderText as the
     * subgroup title, through the aliases below.
     */
    private String interactionChoiceText;
    private String subCategoryHeaderText;

    /**
     * Getters hand back the stored object itself, so changes made through a returned TextProperty
     * or LinkProperty show up in this model.
     */
    public AccessibilityProperty getBackButtonProperty() { return backButtonProperty; }
    public void setBackButtonProperty(AccessibilityProperty value) { this.backButtonProperty = value; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String value) { this.backgroundColor = value; }
    public String getToggleActiveColor() { return toggleActiveColor; }
    public void setToggleActiveColor(String value) { this.toggleActiveColor = value; }
    public String getToggleInactiveColor() { return toggleInactiveColor; }
    public void setToggleInactiveColor(String value) { this.toggleInactiveColor = value; }
    public TextProperty getGroupNameProperty() { return groupNameProperty; }
    public void setGroupNameProperty(TextProperty value) { this.groupNameProperty = value; }
    public TextProperty getGroupNameLabelProperty() { return groupNameLabelProperty; }
    public void setGroupNameLabelProperty(TextProperty value) { this.groupNameLabelProperty = value; }
    public TextProperty getGroupDescriptionProperty() { return groupDescriptionProperty; }
    public void setGroupDescriptionProperty(TextProperty value) { this.groupDescriptionProperty = value; }
    public TextProperty getAlwaysActiveLabel() { return alwaysActiveLabel; }
    public void setAlwaysActiveLabel(TextProperty value) { this.alwaysActiveLabel = value; }
    public TextProperty getConsentTextProperty() { return consentTextProperty; }
    public void setConsentTextProperty(TextProperty value) { this.consentTextProperty = value; }
    public TextProperty getLegitInterestProperty() { return legitInterestProperty; }
    public void setLegitInterestProperty(TextProperty value) { this.legitInterestProperty = value; }
    public LinkProperty getSdkListLinkProperty() { return sdkListLinkProperty; }
    public void setSdkListLinkProperty(LinkProperty value) { this.sdkListLinkProperty = value; }
    public LinkProperty getVendorListLinkProperty() { return vendorListLinkProperty; }
    public void setVendorListLinkProperty(LinkProperty value) { this.vendorListLinkProperty = value; }
    public LinkProperty getFullLegalLinkProperty() { return fullLegalLinkProperty; }
    public void setFullLegalLinkProperty(LinkProperty value) { this.fullLegalLinkProperty = value; }
    public String getActiveText() { return activeText; }
    public void setActiveText(String value) { this.activeText = value; }
    public String getInActiveText() { return inActiveText; }
    public void setInActiveText(String value) { this.inActiveText = value; }
    public String getInteractionChoiceText() { return interactionChoiceText; }
    public void setInteractionChoiceText(String value) { this.interactionChoiceText = value; }
    public String getSubCategoryHeaderText() { return subCategoryHeaderText; }
    public void setSubCategoryHeaderText(String value) { this.subCategoryHeaderText = value; }
    /**
     * From here on each pair aliases a field above: for example, setPolicyLinkProperty(x) followed
     * by getFullLegalLinkProperty() returns x.
     */
    public TextProperty getAlwaysActiveTextProperty() { return alwaysActiveLabel; }
    public void setAlwaysActiveTextProperty(TextProperty value) { this.alwaysActiveLabel = value; }
    public LinkProperty getPartnersLinkProperty() { return vendorListLinkProperty; }
    public void setPartnersLinkProperty(LinkProperty value) { this.vendorListLinkProperty = value; }
    public LinkProperty getPolicyLinkProperty() { return fullLegalLinkProperty; }
    public void setPolicyLinkProperty(LinkProperty value) { this.fullLegalLinkProperty = value; }
    public TextProperty getVendorCountTextProperty() { return groupDescriptionProperty; }
    public void setVendorCountTextProperty(TextProperty value) { this.groupDescriptionProperty = value; }
    public String getConsentCheckboxLabel() { return interactionChoiceText; }
    public void setConsentCheckboxLabel(String value) { this.interactionChoiceText = value; }
    public String getSubgroupTitle() { return subCategoryHeaderText; }
    public void setSubgroupTitle(String value) { this.subCategoryHeaderText = value; }
    /** The consent toggle's label. */
    public String getConsentLabel() { return consentTextProperty.getText(); }

    /** The legitimate-interest toggle's label. */
    public String getLegitInterestLabel() { return legitInterestProperty.getText(); }

    /** The consent toggle's label (as above). */
    public String getConsentToggleLabel() { return consentTextProperty.getText(); }
}
