/*
 * requireNull returns normally only for null and throws ClassCastException for any non-null
 * argument.
 */
package app.checks;

public abstract class NullChecks {

    public static void requireNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

}
