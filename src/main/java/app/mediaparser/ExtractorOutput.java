/*
 * An abstract class with no members, so it carries no state or behaviour.
 */
package app.mediaparser;

public abstract class ExtractorOutput {

}
