/*
 * Immutable snapshot of one scroll step, as built by ScrollTracker.currentMotion: the pending x
 * and y deltas and the active scroller's four bound edges. Equality and hashing cover all six
 * fields, so two snapshots match only when both the deltas and the scroller rectangle are the
 * same.
 */
package mirror;

public final class Motion {
  /**
   * These are primitive copies taken when currentMotion runs, so later changes to the tracker's
   * pending deltas or bounds do not affect this object.
   */
  public final int dx;
  public final int dy;
  public final int scrollerLeft;
  public final int scrollerTop;
  public final int scrollerRight;
  public final int scrollerBottom;

  public Motion(int dx, int dy, int scrollerLeft, int scrollerTop, int scrollerRight, int scrollerBottom) {
    this.dx = dx;
    this.dy = dy;
    this.scrollerLeft = scrollerLeft;
    this.scrollerTop = scrollerTop;
    this.scrollerRight = scrollerRight;
    this.scrollerBottom = scrollerBottom;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Motion)) {
      return false;
    }
    Motion motion = (Motion) other;
    if (dx != motion.dx) {
      return false;
    }
    if (dy != motion.dy) {
      return false;
    }
    if (scrollerLeft != motion.scrollerLeft) {
      return false;
    }
    if (scrollerTop != motion.scrollerTop) {
      return false;
    }
    if (scrollerRight != motion.scrollerRight) {
      return false;
    }
    return scrollerBottom == motion.scrollerBottom;
  }

  @Override
  public final int hashCode() {
    // Folds dx, dy and the four edges in that order, multiplying by 31 between fields, with int
    // overflow wrapping.
    int hash = Integer.hashCode(this.dx) * 31;
    int withDy = HashUtil.combineHash(dy, hash, 31);
    int withLeft = HashUtil.combineHash(scrollerLeft, withDy, 31);
    int withTop = HashUtil.combineHash(scrollerTop, withLeft, 31);
    int withRight = HashUtil.combineHash(scrollerRight, withTop, 31);
    return Integer.hashCode(scrollerBottom) + withRight;
  }

  @Override
  public final String toString() {
    return "Motion(dx=" + dx + ", dy=" + dy + ", scrollerLeft=" + scrollerLeft + ", scrollerTop=" + scrollerTop + ", scrollerRight=" + scrollerRight
        + ", scrollerBottom=" + scrollerBottom + ")";
  }
}
