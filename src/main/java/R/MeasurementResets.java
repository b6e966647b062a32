/*
 * The static warmUp has an empty body, so calling it only triggers class initialization.
 */
package R;

public abstract class MeasurementResets {

    public static void warmUp() {

    }

}
