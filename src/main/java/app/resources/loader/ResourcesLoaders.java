/*
 * Returns a newly constructed, empty platform ResourcesLoader on each call.
 */
package app.resources.loader;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourcesLoaders {

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

}
