/*
 * Returns a new, unconfigured platform TrustedBiddingData.Builder each time it is called.
 */
package app.syverel;

import android.adservices.customaudience.TrustedBiddingData;

public abstract class TrustedBiddingDatas {

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

}
