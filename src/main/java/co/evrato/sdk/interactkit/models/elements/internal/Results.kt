/*
 * Holds one option's vote count and percentage. Equality compares both values, e.g. (3, 50) equals
 * another (3, 50).
 */
package co.evrato.sdk.interactkit.models.elements.internal

internal class Results(var votes: Int, var percentage: Int) {

    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        else if (other == null || other !is Results )
            return false

        // Compare properties
        return votes == other.votes && percentage == other.percentage
    }
}
