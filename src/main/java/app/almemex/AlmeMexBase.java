/*
 * An abstract class whose body is empty, so it declares no state or operations.
 */
package app.almemex;

public abstract class AlmeMexBase {

}
