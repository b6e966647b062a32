/*
 * An empty abstract class, so it offers no operations and stores no data.
 */
package app.resources.base;

public abstract class ResourceCache {

}
