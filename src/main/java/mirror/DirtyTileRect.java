/*
 * Immutable value holding a rectangle's position in bitmap and world coordinates, its size, and
 * the start and end tile column and row it covers. equals, hashCode and toString compare and print
 * all ten fields. copy builds a variant that differs only in size and tile end bounds.
 */
package mirror;

public final class DirtyTileRect {
  public final int bitmapX;
  public final int bitmapY;
  public final int worldX;
  public final int worldY;
  public final int width;
  public final int height;
  public final int tx0;
  public final int tx1;
  public final int ty0;
  public final int ty1;

  public DirtyTileRect(int bitmapX, int bitmapY, int worldX, int worldY, int width, int height, int tx0, int tx1, int ty0, int ty1) {
    this.bitmapX = bitmapX;
    this.bitmapY = bitmapY;
    this.worldX = worldX;
    this.worldY = worldY;
    this.width = width;
    this.height = height;
    this.tx0 = tx0;
    this.tx1 = tx1;
    this.ty0 = ty0;
    this.ty1 = ty1;
  }

  // Copies the source; a set bit in the mask keeps the source's value instead of the given one.
  public static DirtyTileRect copy(DirtyTileRect source, int width, int height, int tx1, int ty1, int mask) {
    // Position fields and both tile start bounds are always taken from the source. Only width,
    // height, tx1 and ty1 consult the mask. For example, mask 0x30 keeps the source width and
    // height but takes the given tx1 and ty1, while mask 0 takes all four given values. Mask bits
    // other than 0x10, 0x20, 0x80 and 0x200 have no effect.
    int bitmapX = source.bitmapX;
    int bitmapY = source.bitmapY;
    int worldX = source.worldX;
    int worldY = source.worldY;
    int newWidth = (mask & 0x10) != 0 ? source.width : width;
    int newHeight = (mask & 0x20) != 0 ? source.height : height;
    int tx0 = source.tx0;
    int newTx1 = (mask & 0x80) != 0 ? source.tx1 : tx1;
    int ty0 = source.ty0;
    int newTy1 = (mask & 0x200) != 0 ? source.ty1 : ty1;
    return new DirtyTileRect(bitmapX, bitmapY, worldX, worldY, newWidth, newHeight, tx0, newTx1, ty0, newTy1);
  }

  /**
   * Two rects are equal only when all ten fields match; checking stops at the first difference.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DirtyTileRect)) {
      return false;
    }
    DirtyTileRect rect = (DirtyTileRect) other;
    if (bitmapX != rect.bitmapX) {
      return false;
    }
    if (bitmapY != rect.bitmapY) {
      return false;
    }
    if (worldX != rect.worldX) {
      return false;
    }
    if (worldY != rect.worldY) {
      return false;
    }
    if (width != rect.width) {
      return false;
    }
    if (height != rect.height) {
      return false;
    }
    if (tx0 != rect.tx0) {
      return false;
    }
    if (tx1 != rect.tx1) {
      return false;
    }
    if (ty0 != rect.ty0) {
      return false;
    }
    return ty1 == rect.ty1;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order as hash * 31 + field, with int overflow wrapping. The
    // last field is added without a final multiply, so equal rects always get equal hashes.
    int hash = Integer.hashCode(this.bitmapX) * 31;
    int withBitmapY = HashUtil.combineHash(bitmapY, hash, 31);
    int withWorldX = HashUtil.combineHash(worldX, withBitmapY, 31);
    int withWorldY = HashUtil.combineHash(worldY, withWorldX, 31);
    int withWidth = HashUtil.combineHash(width, withWorldY, 31);
    int withHeight = HashUtil.combineHash(height, withWidth, 31);
    int withTx0 = HashUtil.combineHash(tx0, withHeight, 31);
    int withTx1 = HashUtil.combineHash(tx1, withTx0, 31);
    int withTy0 = HashUtil.combineHash(this.ty0, withTx1, 31);
    return Integer.hashCode(ty1) + withTy0;
  }

  @Override
  public final String toString() {
    // The label "ty" prints ty0.
    return "DirtyTileRect(bitmapX=" + bitmapX + ", bitmapY=" + bitmapY + ", worldX=" + worldX + ", worldY=" + worldY + ", w=" + width
        + ", h=" + height + ", tx0=" + tx0 + ", tx1=" + tx1 + ", ty=" + ty0 + ", ty1=" + ty1 + ")";
  }
}
