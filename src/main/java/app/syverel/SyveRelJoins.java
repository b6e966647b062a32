/*
 * Creates a new JoinCustomAudienceRequest.Builder on each call; the caller supplies the custom
 * audience and builds the request.
 */
package app.syverel;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public abstract class SyveRelJoins {

    public static JoinCustomAudienceRequest.Builder newJoinSyveRelRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

}
