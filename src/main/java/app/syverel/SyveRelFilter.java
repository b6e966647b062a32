/*
 * An abstract class with no members, so it declares no state or operations.
 */
package app.syverel;

public abstract class SyveRelFilter {

}
