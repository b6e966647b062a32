/*
 * An empty abstract class, so it holds no data and exposes no behaviour.
 */
package app.syverel;

public abstract class SyveRelSignals {

}
