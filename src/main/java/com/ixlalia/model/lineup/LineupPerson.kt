package com.ixlalia.model.lineup

/**
 * A person - either a [Player] or a [Coach] - on one [Lineup].
 */
sealed class LineupPerson {

    abstract val dflDatalibraryObjectId: String
    abstract val imageUrl: String?
    abstract val role: String
    abstract val name: String

    data class Player(
        override val dflDatalibraryObjectId: String = "",
        override val imageUrl: String? = null,
        override val role: String = "",
        override val name: String = "",
        val shirtNumber: Int = 0,
        val tacticalName: String? = null,
        val position: Position? = null,
    ) : LineupPerson() {

        /**
         * Either the tactical name or [name] in case the tactical name is missing.
         */
        val tacticalNameOrName: String
            get() = tacticalName ?: name
    }

    data class Coach(
        override val dflDatalibraryObjectId: String = "",
        override val imageUrl: String? = null,
        override val role: String = "",
        override val name: String = "",
    ) : LineupPerson() {

        /**
         * The [CoachRole] of this coach.
         * If [role] is something unknown to us, it will return [CoachRole.UNKNOWN].
         */
        val coachRole: CoachRole
            get() = try {
                // valueOf needs the exact, case-sensitive constant name, so the blank default role
                // or any other spelling falls through to UNKNOWN. This runs again on every access.
                CoachRole.valueOf(role)
            } catch (exception: IllegalArgumentException) {
                CoachRole.UNKNOWN
            }

        /**
         * True only when role is exactly the HEADCOACH constant name.
         */
        fun isHeadCoach(): Boolean {
            return coachRole == CoachRole.HEADCOACH
        }
    }

}
