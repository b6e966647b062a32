/*
 * Calling the empty static warmUp has no effect other than initializing this class.
 */
package app.almemex;

public abstract class AlmeMexStubs {

    public static void warmUp() {

    }

}
