/*
 * Starts a WebSourceRegistrationRequest.Builder by passing the source parameter list and
 * top-origin URI straight to the platform constructor, leaving the caller to set any other fields
 * and call build.
 */
package R;

import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public abstract class WebSourceRequests {

    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationRequestBuilder(List<WebSourceParams> sourceParams, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(sourceParams, topOriginUri);
    }

}
