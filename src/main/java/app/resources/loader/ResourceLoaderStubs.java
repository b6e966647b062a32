/*
 * The static warmUp has an empty body, so calling it only initializes the class.
 */
package app.resources.loader;

public abstract class ResourceLoaderStubs {

    public static void warmUp() {

    }

}
