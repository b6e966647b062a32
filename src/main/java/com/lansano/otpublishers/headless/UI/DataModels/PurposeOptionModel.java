/*
 * Mutable bean for one option of a custom preference. Every field is a string, including order and
 * isDefault, so callers must parse those themselves. Besides its own id, it carries purposeId and
 * customPreferenceId strings. All fields start null.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

/** An option of a universal-consent custom preference. */
public class PurposeOptionModel {
    private String id;
    private String consentStatus;
    private String label;
    private String order;
    private String isDefault;
    private String purposeId;
    private String customPreferenceId;

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getConsentStatus() { return consentStatus; }
    public void setConsentStatus(String value) { this.consentStatus = value; }
    public String getLabel() { return label; }
    public void setLabel(String value) { this.label = value; }
    public String getOrder() { return order; }
    public void setOrder(String value) { this.order = value; }
    public String getIsDefault() { return isDefault; }
    public void setIsDefault(String value) { this.isDefault = value; }
    public String getPurposeId() { return purposeId; }
    public void setPurposeId(String value) { this.purposeId = value; }
    public String getCustomPreferenceId() { return customPreferenceId; }
    public void setCustomPreferenceId(String value) { this.customPreferenceId = value; }
    /**
     * The summary prints only id, label and consent status.
     */
    @Override
    public String toString() { return "PurposeOptionModel{id=" + id + ", label=" + label + ", consentStatus=" + consentStatus + "}"; }
}
