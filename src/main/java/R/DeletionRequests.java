/*
 * Returns a new, empty platform DeletionRequest.Builder on every call, for the caller to configure
 * and build.
 */
package R;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequests {

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

}
