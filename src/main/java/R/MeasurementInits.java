/*
 * Calling the empty static warmUp only makes the runtime load and initialize this class.
 */
package R;

public abstract class MeasurementInits {

    public static void warmUp() {

    }

}
