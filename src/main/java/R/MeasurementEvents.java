/*
 * An abstract class with an empty body, so it has nothing to call and stores nothing.
 */
package R;

public abstract class MeasurementEvents {

}
