/*
 * An abstract class with no members, so it has no state or behaviour of its own.
 */
package R;

public abstract class MeasurementAgent {

}
