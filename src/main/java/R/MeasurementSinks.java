/*
 * Contains no members at all, and being abstract it cannot be instantiated directly.
 */
package R;

public abstract class MeasurementSinks {

}
