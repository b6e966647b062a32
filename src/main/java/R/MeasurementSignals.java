/*
 * Declares an empty abstract type, so any behaviour would have to come from subclasses.
 */
package R;

public abstract class MeasurementSignals {
}
