/*
 * Wraps the given URI in a new platform WebTriggerParams.Builder and returns it, creating a new
 * builder per call.
 */
package R;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public abstract class WebTriggerParamsBuilders {

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

}
