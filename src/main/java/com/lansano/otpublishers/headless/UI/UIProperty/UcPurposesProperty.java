/*
 * Holds the universal-consent purposes screen: page header, options title, summary title and
 * description texts, and the list of purposes. reset replaces every field with null or a fresh
 * empty object instead of clearing the existing ones.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

import com.lansano.otpublishers.headless.UI.DataModels.PurposeModel;

import java.util.ArrayList;
import java.util.List;

/** The universal-consent purposes screen: page header, summary texts and purposes. */
public class UcPurposesProperty {
    private String pageHeader;
    private String cpOptionsTitle;
    private TextProperty summaryTitle = new TextProperty();
    private TextProperty summaryDescription = new TextProperty();
    private List<PurposeModel> purposes = new ArrayList<>();

    /** Back to an empty screen. */
    public void reset() {
        // Fields get new objects rather than being cleared, so a TextProperty or list obtained
        // before reset keeps its old contents.
        pageHeader = null;
        cpOptionsTitle = null;
        summaryTitle = new TextProperty();
        summaryDescription = new TextProperty();
        purposes = new ArrayList<>();
    }

    public String getPageHeader() { return pageHeader; }
    public void setPageHeader(String value) { this.pageHeader = value; }
    public String getCpOptionsTitle() { return cpOptionsTitle; }
    public void setCpOptionsTitle(String value) { this.cpOptionsTitle = value; }
    /**
     * These return the live summary objects; there are no setters, so callers style them in place.
     */
    public TextProperty summaryTitle() { return summaryTitle; }
    public TextProperty summaryDescription() { return summaryDescription; }
    public List<PurposeModel> getPurposes() { return purposes; }
    public void setPurposes(List<PurposeModel> value) { this.purposes = value; }

    @Override
    public String toString() {
        // Prints the summary title's text rather than the object, and the purposes list through
        // its own toString.
        return "UcPurposesProperty{pageHeader=" + pageHeader + ", cpOptionsTitle=" + cpOptionsTitle
                + ", summaryTitle=" + summaryTitle.getText() + ", purposes=" + purposes + "}";
    }
}
