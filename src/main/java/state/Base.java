/*
 * An empty abstract class that declares no fields or methods of its own.
 */
package state;

public abstract class Base {
}
