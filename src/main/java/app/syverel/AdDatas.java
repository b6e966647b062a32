/*
 * Returns a new, unconfigured platform AdData.Builder each time it is called.
 */
package app.syverel;

import android.adservices.common.AdData;

public abstract class AdDatas {

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

}
