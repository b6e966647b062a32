/*
 * Invoking the empty static warmUp does nothing beyond loading and initializing this class.
 */
package R;

public abstract class MeasurementStubs {

    public static void warmUp() {

    }

}
