package mirror;

// The tiles of a TileCaptureState; nothing in the tree reads or changes its state.
public final class ChangeTracker {
}
