/*
 * Holds one text property, created at construction so a get before any set returns a ready object.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

/** The vendor list's title. */
public class VendorListProperty {
    private TextProperty titleProperty = new TextProperty();

    public TextProperty getTitleProperty() { return titleProperty; }
    public void setTitleProperty(TextProperty value) { this.titleProperty = value; }
}
