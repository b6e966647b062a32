/*
 * Has no fields, constructors or methods, and as an abstract class it cannot be created with new.
 */
package R;

public abstract class MeasurementFlags {
}
