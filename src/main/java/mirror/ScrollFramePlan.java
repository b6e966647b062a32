/*
 * Immutable scroll-frame plan: the id of the frame it builds on, a vertical shift dy, and a
 * revealed band given by its start row and height. There is no dx field; hashCode and toString
 * treat horizontal motion as a constant 0.
 */
package mirror;

public final class ScrollFramePlan {
  public final long baseFrameId;
  public final int dy;
  public final int revealedY;
  public final int revealedH;

  public ScrollFramePlan(long baseFrameId, int dy, int revealedY, int revealedH) {
    this.baseFrameId = baseFrameId;
    this.dy = dy;
    this.revealedY = revealedY;
    this.revealedH = revealedH;
  }

  public final int getRevealedH() {
    return revealedH;
  }

  public final int getRevealedY() {
    return revealedY;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ScrollFramePlan)) {
      return false;
    }
    ScrollFramePlan plan = (ScrollFramePlan) other;
    if (baseFrameId != plan.baseFrameId) {
      return false;
    }
    if (dy != plan.dy) {
      return false;
    }
    if (revealedY != plan.revealedY) {
      return false;
    }
    return revealedH == plan.revealedH;
  }

  /**
   * Long.hashCode folds the 64-bit id into an int by XORing its upper and lower halves. The
   * constant dx slot changes every hash the same way, so equals needs no dx check.
   */
  @Override
  public final int hashCode() {
    // dx is always 0.
    int withDx = HashUtil.combineHash(0, Long.hashCode(this.baseFrameId) * 31, 31);
    int withDy = HashUtil.combineHash(dy, withDx, 31);
    int withRevealedY = HashUtil.combineHash(revealedY, withDy, 31);
    return Integer.hashCode(revealedH) + withRevealedY;
  }

  @Override
  public final String toString() {
    return "ScrollFramePlan(baseFrameId=" + baseFrameId + ", dx=0, dy=" + dy + ", revealedY=" + revealedY + ", revealedH=" + revealedH + ")";
  }
}
