package com.lansano.otpublishers.headless.UI.UIProperty;

/** UI settings shared by all consent screens. */
public class OTGlobalUIProperty {

}
