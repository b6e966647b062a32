/*
 * An abstract class with no fields or methods, so it carries no state.
 */
package R;

public abstract class MeasurementTokens {

}
