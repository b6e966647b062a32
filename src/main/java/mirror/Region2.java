/*
 * Immutable description of a screen rectangle, together with a character count, a text size in
 * pixels, a background color and an opaque-block flag, compared field by field.
 */
package mirror;

public final class Region2 {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;
  public final int charCount;
  public final float textSizePx;
  public final int bgColor;
  public final boolean opaqueBlock;

  public Region2(int left, int top, int right, int bottom, int charCount, float textSizePx, int bgColor, boolean opaqueBlock) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.charCount = charCount;
    this.textSizePx = textSizePx;
    this.bgColor = bgColor;
    this.opaqueBlock = opaqueBlock;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Region2)) {
      return false;
    }
    Region2 region = (Region2) other;
    if (left != region.left) {
      return false;
    }
    if (top != region.top) {
      return false;
    }
    if (right != region.right) {
      return false;
    }
    if (bottom != region.bottom) {
      return false;
    }
    if (charCount != region.charCount) {
      return false;
    }
    // Float.compare is used instead of != to match Float.hashCode: two NaN sizes count as equal,
    // while 0.0 and -0.0 count as different.
    if (Float.compare(textSizePx, region.textSizePx) != 0) {
      return false;
    }
    if (bgColor != region.bgColor) {
      return false;
    }
    return opaqueBlock == region.opaqueBlock;
  }

  @Override
  public final int hashCode() {
    int hash = Integer.hashCode(this.left) * 31;
    int withTop = HashUtil.combineHash(top, hash, 31);
    int withRight = HashUtil.combineHash(right, withTop, 31);
    int withBottom = HashUtil.combineHash(bottom, withRight, 31);
    int withCharCount = HashUtil.combineHash(charCount, withBottom, 31);
    // The float field is folded inline in the same hash + value, times 31 step used for the int
    // fields, using Float.hashCode of its bit pattern.
    int withTextSize = (Float.hashCode(textSizePx) + withCharCount) * 31;
    int withBgColor = HashUtil.combineHash(bgColor, withTextSize, 31);
    // Boolean.hashCode adds 1231 for true or 1237 for false as the last term, which is not
    // multiplied.
    return Boolean.hashCode(opaqueBlock) + withBgColor;
  }

  @Override
  public final String toString() {
    // The output uses the name Region, not Region2.
    return "Region(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ", charCount=" + charCount
        + ", textSizePx=" + textSizePx + ", bgColor=" + bgColor + ", opaqueBlock=" + opaqueBlock + ")";
  }
}
