package mirror;

public abstract class HashUtil {
  // One step of the 31-based field hash combination.
  public static int combineHash(int current, int seed, int multiplier) {
    // Example: combineHash(2, 31, 31) = (31 + 2) * 31 = 1023. Overflow wraps silently.
    return (seed + Integer.hashCode(current)) * multiplier;
  }
}
