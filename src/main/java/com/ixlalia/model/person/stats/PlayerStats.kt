/*
 * Turns a player's optional stat values into groups for display by role. categorize fills each
 * group from the nullable fields, using 0 for any missing value, and leaves some entries out for
 * goalkeepers. It also puts the role's own category first. The groups are Kotlin insertion-ordered
 * maps, so the order written in each branch is the order callers iterate.
 */
package com.ixlalia.model.person.stats

import com.ixlalia.model.person.PersonRole

/**
 * Every stat defaults to null, so a partial record can be built, and categorize reads each one as
 * its value or 0.
 */
data class PlayerStats(
    val assists: StatValue? = null,
    val ballActions: StatValue? = null,
    val crossesFromPlay: StatValue? = null,
    val distanceCovered: DecimalStatValue? = null,
    val foulsAgainstOpponent: StatValue? = null,
    val goalkeeperSaves: StatValue? = null,
    val matchesPlayed: StatValue? = null,
    val maximumSpeed: DecimalStatValue? = null,
    val shotsAtGoal: StatValue? = null,
    val shotsAtGoalSuccessful: StatValue? = null,
    val shotsOffTarget: StatValue? = null,
    val shotsOnTarget: StatValue? = null,
    val sprints: StatValue? = null,
    val tacklingGamesAirWon: StatValue? = null,
    val tacklingGamesWon: StatValue? = null,
) {
    /**
     * The category order depends on the role, and any role not matched below gets an empty map.
     */
    fun categorize(personRole: PersonRole): Map<StatsCategory, Map<StatsType, Number>> {
        // This map is mutable because the goalkeeper check below may add an entry after it is
        // built.
        val teamPlay = mutableMapOf<StatsType, Number>(
            StatsType.MATCHES_PLAYED to (matchesPlayed?.value ?: 0),
            StatsType.SPRINTS to (sprints?.value ?: 0),
            StatsType.DISTANCE_COVERED to (distanceCovered?.value ?: 0),
            StatsType.MAXIMUM_SPEED to (maximumSpeed?.value ?: 0),
        )
        // crosses from play are not listed for goalkeepers
        if (personRole != PersonRole.GOALKEEPER) {
            teamPlay[StatsType.CROSSES_FROM_PLAY] = crossesFromPlay?.value ?: 0
        }
        val discipline = mapOf(
            StatsType.FOULS_AGAINST_OPPONENT to (foulsAgainstOpponent?.value ?: 0),
        )
        val defence = mapOf(
            StatsType.TACKLING_GAMES_WON to (tacklingGamesWon?.value ?: 0),
            StatsType.TACKLING_GAMES_AIR_WON to (tacklingGamesAirWon?.value ?: 0),
        )
        // For goalkeepers this group keeps only these three entries, which the inclusion check
        // below then tests.
        val attack = mutableMapOf<StatsType, Number>(
            StatsType.SHOTS_AT_GOAL_SUCCESSFUL to (shotsAtGoalSuccessful?.value ?: 0),
            StatsType.ASSISTS to (assists?.value ?: 0),
            StatsType.SHOTS_AT_GOAL to (shotsAtGoal?.value ?: 0),
        )
        // shots off and on target are not listed for goalkeepers
        if (personRole != PersonRole.GOALKEEPER) {
            attack[StatsType.SHOTS_OFF_TARGET] = shotsOffTarget?.value ?: 0
            attack[StatsType.SHOTS_ON_TARGET] = shotsOnTarget?.value ?: 0
        }
        // The defender and outfield branches return the same prebuilt groups in a different order,
        // so changing a group above changes it for both.
        return when (personRole) {
            PersonRole.DEFENSE -> mapOf(
                StatsCategory.DEFENCE to defence,
                StatsCategory.TEAM_PLAY to teamPlay,
                StatsCategory.DISCIPLINE to discipline,
                StatsCategory.ATTACK to attack,
            )

            PersonRole.ATTACK, PersonRole.MIDFIELD -> mapOf(
                StatsCategory.ATTACK to attack,
                StatsCategory.TEAM_PLAY to teamPlay,
                StatsCategory.DISCIPLINE to discipline,
                StatsCategory.DEFENCE to defence,
            )

            // Goalkeepers get their own GOALKEEPING group first and never a DEFENCE group.
            PersonRole.GOALKEEPER -> {
                val goalkeeping = mapOf(
                    StatsType.GOAL_KEEPER_SAVES to (goalkeeperSaves?.value ?: 0)
                )
                val result = mutableMapOf<StatsCategory, Map<StatsType, Number>>(
                    StatsCategory.GOALKEEPING to goalkeeping,
                    StatsCategory.TEAM_PLAY to teamPlay,
                    StatsCategory.DISCIPLINE to discipline,
                )
                // attack stats are only shown for goalkeepers when at least one is non-zero
                val includeAttackCategory = attack.values.any { it != 0 }
                // For example, a goalkeeper with every attack field null has three zeros here, so
                // the result holds only goalkeeping, team play and discipline.
                if (includeAttackCategory) {
                    result[StatsCategory.ATTACK] = attack
                }
                result
            }

            else -> mapOf()
        }
    }
}
