/*
 * Holds colour and dimension resource ids taken from the app's generated R class, grouped in
 * nested color and dimen classes. Private constructors keep every one of these classes from being
 * instantiated.
 */
package com.lansano.otpublishers.headless;

/** Colours and dimensions of the consent SDK's screens, in the app's resources. */
public final class ResourceIds {
    private ResourceIds() {}

    public static final class color {
        private color() {}
        public static final int contentTextColorOT = com.ixlalia.R.color.contentTextColorOT;
        public static final int light_greyOT = com.ixlalia.R.color.light_greyOT;
    }

    public static final class dimen {
        private dimen() {}
        public static final int ot_margin_medium = com.ixlalia.R.dimen.ot_margin_medium;
        public static final int ot_tv_divider_height = com.ixlalia.R.dimen.ot_tv_divider_height;
    }
}
