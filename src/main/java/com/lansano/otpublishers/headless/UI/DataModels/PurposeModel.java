/*
 * Mutable bean for one purpose that holds its consent fields as strings and its custom preferences
 * as a list of CustomPreferenceModel. Each of those preferences holds PurposeOptionModel options,
 * so the three classes form a purpose, preference and option tree. Setters store values without
 * validation, and every field starts null.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

/** A universal-consent purpose: its texts, consent and custom preferences. */
public class PurposeModel {
    private String id;
    private String label;
    private String description;
    private String consentStatus;
    private String consentType;
    private String version;
    private String consentLifeSpan;
    private java.util.List<CustomPreferenceModel> customPreferences;

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getLabel() { return label; }
    public void setLabel(String value) { this.label = value; }
    public String getDescription() { return description; }
    public void setDescription(String value) { this.description = value; }
    public String getConsentStatus() { return consentStatus; }
    public void setConsentStatus(String value) { this.consentStatus = value; }
    public String getConsentType() { return consentType; }
    public void setConsentType(String value) { this.consentType = value; }
    public String getVersion() { return version; }
    public void setVersion(String value) { this.version = value; }
    public String getConsentLifeSpan() { return consentLifeSpan; }
    public void setConsentLifeSpan(String value) { this.consentLifeSpan = value; }
    public java.util.List<CustomPreferenceModel> getCustomPreferences() { return customPreferences; }
    public void setCustomPreferences(java.util.List<CustomPreferenceModel> value) { this.customPreferences = value; }
    @Override
    public String toString() {
        // Only id, label, consent status and the nested preferences are printed. Java's list
        // toString prints each preference's own summary, which in turn prints its options.
        // Description, type, version and life span are left out.
        return "PurposeModel{id=" + id + ", label=" + label + ", consentStatus=" + consentStatus
                + ", customPreferences=" + customPreferences + "}";
    }
}
