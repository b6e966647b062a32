/*
 * Declares an empty abstract type, so it cannot be instantiated directly and stores nothing.
 */
package app.mediaparser;

public abstract class ExtractorSession {
}
