/*
 * Returns a separate LeaveCustomAudienceRequest.Builder per call, which the caller configures and
 * then builds.
 */
package app.syverel;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public abstract class SyveRelLeaves {

    public static LeaveCustomAudienceRequest.Builder newLeaveSyveRelRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

}
