/*
 * Declares no fields or methods, and being abstract it cannot be instantiated directly.
 */
package R;

public abstract class MeasurementDelegate {

}
