/*
 * Class initialization eagerly builds the single INSTANCE, and the class holds no other state.
 */
package app.frame;

public final class ExecutorSingleton {

    public static final ExecutorSingleton INSTANCE = new ExecutorSingleton();

}
