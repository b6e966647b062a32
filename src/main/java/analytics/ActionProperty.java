/*
 * Base for analytics event properties whose key is always "action". Each subclass passes its own
 * label to the constructor, and getValue returns that label.
 */
package analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalia.analytics.EventProperty;

public abstract class ActionProperty implements EventProperty {
    @NonNull
    public final String value;

    public ActionProperty(@NonNull String value) {
        this.value = value;
    }

    @Override
    @NonNull
    public final String getKey() {
        return "action";
    }

    @Override
    @Nullable
    public final String getValue() {
        return this.value;
    }

}
