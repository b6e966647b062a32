/*
 * Returns a new, unconfigured platform AdSelectionConfig.Builder each time it is called.
 */
package app.almemex;

import android.adservices.adselection.AdSelectionConfig;

public abstract class AlmeMexConfigs {

    public static AdSelectionConfig.Builder newAlmeMexConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

}
