/*
 * Has an empty body, so it stores nothing, and being abstract it cannot be created with new.
 */
package app.syverel;

public abstract class SyveRelStore {

}
