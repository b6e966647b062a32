/*
 * Empties the identity cache held statically by TraceRecorder.
 */
package mirror;

public abstract class CacheClearer {
  public static void clearCache() {
    TraceRecorder.identityCache.clear();
  }
}
