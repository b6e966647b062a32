/*
 * Hands the trigger parameter list and destination URI directly to a new
 * WebTriggerRegistrationRequest.Builder, which the caller then completes and builds; each call
 * returns a separate builder.
 */
package R;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

public abstract class WebTriggerRequests {

    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(List<WebTriggerParams> triggerParams, Uri destinationUri) {
        return new WebTriggerRegistrationRequest.Builder(triggerParams, destinationUri);
    }

}
