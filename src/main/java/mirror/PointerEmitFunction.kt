package mirror

// Receives a touch the TouchTracker lets through: its kind (0 down, 1 move, 2 up or cancel) and the
// screen position.
fun interface PointerEmitFunction {
    /**
     * The single abstract method lets a Kotlin lambda taking kind, x and y stand in for it.
     */
    fun invoke(kind: Int, x: Int, y: Int)
}
