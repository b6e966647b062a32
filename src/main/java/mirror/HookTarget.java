/*
 * Reflective hook descriptor pairing an enabled flag with a target object and a Method; EMPTY is
 * disabled with both null.
 */
package mirror;

import java.lang.reflect.Method;

public final class HookTarget {
  public static final HookTarget EMPTY = new HookTarget(false, null, null);
  public final boolean enabled;
  public final Object target;
  public final Method method;

  public HookTarget(boolean enabled, Object target, Method method) {
    this.enabled = enabled;
    this.target = target;
    this.method = method;
  }
}
