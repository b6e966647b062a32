/*
 * Holds scroll-tracking state. At class load it resolves View's horizontal and vertical scroll
 * offset, range and extent methods by reflection; any that cannot be found stay null. It also
 * fixes the set of container class names it counts as scrollable. Each instance keeps pending x
 * and y deltas, the active scroller's id and bounds, weakly keyed tracked views, and a map of
 * scroll states. currentMotion reports the active scroller as a Motion, and reset returns the
 * scroller fields to idle.
 */
package mirror;

import android.graphics.Rect;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

import kotlin.collections.SetsKt;

public final class ScrollTracker {
  public static final Method horizontalOffsetMethod;
  public static final Method verticalOffsetMethod;
  public static final Method horizontalRangeMethod;
  public static final Method verticalRangeMethod;
  public static final Method horizontalExtentMethod;
  public static final Method verticalExtentMethod;
  // Class names of views treated as scrollable containers.
  public static final HashSet scrollableClassNames;
  public int pendingDx;
  public int pendingDy;
  /**
   * Keys are held weakly, so a tracked view that nothing else references can drop out of the map.
   */
  public final WeakHashMap trackedViews = new WeakHashMap<>();
  /**
   * -1 means no scroller is active; currentMotion returns null for any negative id.
   */
  public int activeScrollerId = -1;
  public final Rect scrollerBounds = new Rect();
  public final HashMap scrollStates = new HashMap<>(32);

  static {
    ScrollMethodLookup lookup = new ScrollMethodLookup();
    horizontalOffsetMethod = ScrollMethodLookup.findViewMethod(lookup, "computeHorizontalScrollOffset");
    verticalOffsetMethod = ScrollMethodLookup.findViewMethod(lookup, "computeVerticalScrollOffset");
    horizontalRangeMethod = ScrollMethodLookup.findViewMethod(lookup, "computeHorizontalScrollRange");
    verticalRangeMethod = ScrollMethodLookup.findViewMethod(lookup, "computeVerticalScrollRange");
    horizontalExtentMethod = ScrollMethodLookup.findViewMethod(lookup, "computeHorizontalScrollExtent");
    verticalExtentMethod = ScrollMethodLookup.findViewMethod(lookup, "computeVerticalScrollExtent");
    scrollableClassNames = SetsKt.hashSetOf(new String[]{"androidx.recyclerview.widget.RecyclerView", "android.widget.AbsListView",
        "android.widget.ScrollView", "android.widget.HorizontalScrollView", "android.widget.NumberPicker",
        "androidx.core.widget.NestedScrollView", "androidx.viewpager.widget.ViewPager",
        "androidx.viewpager2.widget.ViewPager2", "android.webkit.WebView"});
  }

  /**
   * Clears only the scroller id, its bounds and the pending deltas; trackedViews and scrollStates
   * are left untouched.
   */
  public final void reset() {
    activeScrollerId = -1;
    pendingDx = 0;
    pendingDy = 0;
    scrollerBounds.setEmpty();
  }

  // Returns the motion of the active scroller, or null when none is active.
  public final Motion currentMotion() {
    if (activeScrollerId >= 0) {
      Rect bounds;
      return new Motion(pendingDx, pendingDy, (bounds = this.scrollerBounds).left, bounds.top, bounds.right, bounds.bottom);
    }
    return null;
  }
}
