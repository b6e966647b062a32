package com.ixlalia.match.lineup

internal class ShowPersonScreenFunction(receiver: Any) : Function1<String, Unit> {

    val receiver: Any

    init {
        this.receiver = receiver
    }

    public fun showPersonScreen2(p1: String) {
        (receiver as LineupFragment).navigateToPerson(p1)
    }

    public override fun invoke(p1: String) {
        showPersonScreen2(p1)
    }
}
