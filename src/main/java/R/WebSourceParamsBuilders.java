/*
 * Creates a new platform WebSourceParams.Builder around the given registration URI, returning a
 * fresh builder on each call.
 */
package R;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public abstract class WebSourceParamsBuilders {

    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }

}
