/*
 * Resolves View's no-argument scroll metric methods by reflection and calls them on a view. A
 * failed lookup yields a null Method, and a failed or non-integer call yields 0.
 */
package mirror;

import android.view.View;

import java.lang.reflect.Method;

public final class ScrollMethodLookup {

  // Invokes a no-argument scroll metric method on the view; returns 0 when it is missing or fails.
  public static final int invokeScrollOffset(View view, Method method) {
    Method horizontalOffset = ScrollTracker.horizontalOffsetMethod;
    Integer result = null;
    try {
      Object value;
      if (method != null) {
        // A null Method skips the call and ends in 0. A null argument array calls a method that
        // takes no arguments.
        value = method.invoke(view, null);
      } else {
        value = null;
      }
      if (value instanceof Integer) {
        result = (Integer) value;
      }
      if (result != null) {
        return result;
      }
    } catch (Throwable ignored) {}
    return 0;
  }

  public static final Method findViewMethod(ScrollMethodLookup lookup, String name) {
    try {
      // The lookup is done on View itself, and setAccessible is required because the compute
      // methods there are protected. Reflective invocation still dispatches to a subclass
      // override.
      Method declaredMethod = View.class.getDeclaredMethod(name, null);
      declaredMethod.setAccessible(true);
      return declaredMethod;
    } catch (Throwable ignored) {
      return null;
    }
  }
}
