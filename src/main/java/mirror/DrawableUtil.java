/*
 * Reports whether a drawable is a running Animatable. null, a non-Animatable drawable, or an
 * isRunning call that throws all yield false.
 */
package mirror;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class DrawableUtil {
  public static boolean isAnimating(Drawable drawable) {
    if (drawable == null) return false;
    try {
      if (drawable instanceof Animatable) {
        return ((Animatable) drawable).isRunning();
      }
    } catch (Throwable ignored) {}
    return false;
  }
}
