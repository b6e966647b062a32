/*
 * Turns pending screen rectangles into dirty tile data, one frame at a time. markDirtyTiles reads
 * the first pendingCount entries of the four pending arrays, scales them, sets the tile columns
 * they touch, and widens a min/max tile-row range. swapDirtyTiles then hands back that frame's set
 * and starts a fresh one. The getters report the row range of the set just handed back.
 */
package mirror;

import android.graphics.Rect;

import java.util.BitSet;

import kotlin.ranges.RangesKt;

public final class DirtyTileTracker {
  public int pendingCount;
  public BitSet dirtyTiles = new BitSet();
  public BitSet spareTiles = new BitSet();
  public final Rect bounds = new Rect();
  public int[] pendingLefts = new int[64];
  public int[] pendingRights = new int[64];
  public int[] pendingTops = new int[64];
  public int[] pendingBottoms = new int[64];
  /**
   * MAX_VALUE and -1 mark an empty row range, so the first marked rectangle sets both bounds.
   */
  public int minTileY = Integer.MAX_VALUE;
  public int maxTileY = -1;
  public int prevMinTileY = Integer.MAX_VALUE;
  public int prevMaxTileY = -1;

  public final int getPrevMaxTileY() {
    return prevMaxTileY;
  }

  public final int getPrevMinTileY() {
    return prevMinTileY;
  }

  // Hands out the current dirty set, reusing the cleared spare set for the next frame.
  public final BitSet swapDirtyTiles() {
    // The range is saved before it is reset so the prev getters describe the set being returned.
    prevMinTileY = minTileY;
    prevMaxTileY = maxTileY;
    minTileY = Integer.MAX_VALUE;
    maxTileY = -1;
    BitSet current = this.dirtyTiles;
    BitSet spare = spareTiles;
    // The returned set stays intact only until the next swap, which clears it and reuses it.
    spare.clear();
    this.dirtyTiles = spare;
    spareTiles = current;
    return current;
  }

  // Converts the pending rectangles into 64px tile indices and records them as dirty.
  public final void markDirtyTiles(double scale, int tilesX, int tilesY) {
    int count = pendingCount;
    for (int index = 0; index < count; index++) {
      int left = this.pendingLefts[index];
      int right = pendingRights[index];
      // Tiles are 64 scaled pixels wide; the left edge rounds down and the right edge rounds up.
      // With scale 0.5, left 100 and right 300: the first column is 50/64 = 0 and the last is
      // (150+63)/64 = 3, clamped to tilesX - 1.
      int firstTileX = RangesKt.coerceAtLeast((int) (left * scale) / 64, 0);
      int lastTileX = RangesKt.coerceAtMost(((int) (right * scale) + 63) / 64, tilesX - 1);
      if (firstTileX <= lastTileX) {
        BitSet dirty = this.dirtyTiles;
        // BitSet.set treats its end index as exclusive.
        lastTileX++;
        dirty.set(firstTileX, lastTileX);
      }
      int top = pendingTops[index];
      int bottom = pendingBottoms[index];
      int firstTileY = RangesKt.coerceAtLeast((int) (top * scale) / 64, 0);
      int lastTileY = RangesKt.coerceAtMost(((int) (bottom * scale) + 63) / 64, tilesY - 1);
      if (firstTileY <= lastTileY) {
        if (firstTileY < this.minTileY) {
          this.minTileY = firstTileY;
        }
        if (lastTileY > maxTileY) {
          maxTileY = lastTileY;
        }
      }
    }
    pendingCount = 0;
  }
}
