/*
 * Per-capture counters, a frame timestamp and a generation, kept beside a ChangeTracker of tiles.
 */
package mirror;

public final class TileCaptureState {
  public int capacity;
  public int dirtyCount;
  public long lastFrameTime;
  public int generation;
  public final ChangeTracker tiles = new ChangeTracker();
}
