/*
 * An abstract class with no members, so it holds no state and offers no behaviour.
 */
package R;

public abstract class MeasurementRecords {

}
