/*
 * An abstract class with no members, so it offers no operations.
 */
package app.syverel;

public abstract class SyveRelUpdates {

}
