/*
 * An abstract class with an empty body, so it declares no fields or methods.
 */
package app.mediaparser;

public abstract class MediaChunk {

}
