/*
 * Hands back a fresh platform CustomAudience.Builder per call, for the caller to fill in and
 * build.
 */
package app.syverel;

import android.adservices.customaudience.CustomAudience;

public abstract class CustomAudiences {

    public static CustomAudience.Builder newSyveRelBuilder() {
        return new CustomAudience.Builder();
    }

}
