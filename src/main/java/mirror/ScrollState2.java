/*
 * Immutable x, y pair compared by value, whose toString prints ScrollState.
 */
package mirror;

public final class ScrollState2 {
  public final int x;
  public final int y;

  public ScrollState2(int x, int y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ScrollState2)) {
      return false;
    }
    ScrollState2 state = (ScrollState2) other;
    if (x != state.x) {
      return false;
    }
    return y == state.y;
  }

  @Override
  public final int hashCode() {
    // Example: x 2 and y 5 hash to 2*31 + 5 = 67.
    int hash = Integer.hashCode(x) * 31;
    return Integer.hashCode(y) + hash;
  }

  @Override
  public final String toString() {
    return "ScrollState(x=" + x + ", y=" + y + ")";
  }
}
