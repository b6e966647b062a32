/*
 * Declares no fields or methods, and as an abstract class it cannot be instantiated.
 */
package app.config;

public abstract class ConfigEntry {

}
