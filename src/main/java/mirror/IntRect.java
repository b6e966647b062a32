/*
 * Immutable integer rectangle given by its left, top, right and bottom edges, compared by value.
 */
package mirror;

public final class IntRect {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public IntRect(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof IntRect)) {
      return false;
    }
    IntRect rect = (IntRect) other;
    if (left != rect.left) {
      return false;
    }
    if (top != rect.top) {
      return false;
    }
    if (right != rect.right) {
      return false;
    }
    return bottom == rect.bottom;
  }

  @Override
  public final int hashCode() {
    // Folds the edges by multiplying by 31 between fields. Example: left 1, top 2, right 3, bottom
    // 4 gives 31, then (31+2)*31 = 1023, then (1023+3)*31 = 31806, plus 4 = 31810.
    int hash = Integer.hashCode(this.left) * 31;
    int withTop = HashUtil.combineHash(top, hash, 31);
    int withRight = HashUtil.combineHash(right, withTop, 31);
    return Integer.hashCode(bottom) + withRight;
  }

  @Override
  public final String toString() {
    return "IntRect(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
  }
}
