/*
 * An abstract class with an empty body, so it carries no state or behaviour.
 */
package app.resources.loader;

public abstract class ResourceLoaderHandle {

}
