/*
 * Bundles reusable drawing scratch objects, allocated once in the constructor: a queue sized for
 * four entries, two Rects and one Canvas.
 */
package mirror;

import android.graphics.Canvas;
import android.graphics.Rect;

import kotlin.collections.ArrayDeque;

public final class CaptureBuffers {
  public final int capacity;
  public final ArrayDeque queue;
  public final Rect scratchRectA;
  public final Rect scratchRectB;
  public final Canvas canvas;

  public CaptureBuffers() {
    capacity = 4;
    queue = new ArrayDeque<>(4);
    scratchRectA = new Rect();
    scratchRectB = new Rect();
    canvas = new Canvas();
  }
}
