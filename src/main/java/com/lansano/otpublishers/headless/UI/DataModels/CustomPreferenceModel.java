/*
 * Mutable bean for one custom preference, with getters and setters over plain fields and its
 * options held as a list of PurposeOptionModel. Setters store values as given without checks, and
 * every field starts null.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

/** A custom preference of a universal-consent purpose and its options. */
public class CustomPreferenceModel {
    private String id;
    private String name;
    private String description;
    private String displayAs;
    private java.util.List<PurposeOptionModel> options;

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getDescription() { return description; }
    public void setDescription(String value) { this.description = value; }
    public String getDisplayAs() { return displayAs; }
    public void setDisplayAs(String value) { this.displayAs = value; }
    public java.util.List<PurposeOptionModel> getOptions() { return options; }
    public void setOptions(java.util.List<PurposeOptionModel> value) { this.options = value; }
    /**
     * The summary leaves out description and displayAs, and prints "null" for an options list that
     * was never set.
     */
    @Override
    public String toString() { return "CustomPreferenceModel{id=" + id + ", name=" + name + ", options=" + options + "}"; }
}
