package com.ixlalia.model.stats

import com.ixlalia.model.stats.matchPlayerRakings.ChallengesWonStat
import com.ixlalia.model.stats.matchPlayerRakings.DistanceRunStat
import com.ixlalia.model.stats.matchPlayerRakings.FastestStat
import com.ixlalia.model.stats.matchPlayerRakings.PressureIndexStat
import com.ixlalia.model.stats.matchPlayerRakings.ShotsStats

/**
 * Wraps the match ranking stats for "shots", "total distance covered", "maximum speed",
 * "challenges won" and "pressure index"
 * @property [shots] The [ShotsStats] stat
 * @property [totalDistanceCovered] The [DistanceRunStat] stat
 * @property [maximumSpeed] The [FastestStat] stat
 * @property [challengesWon] The [ChallengesWonStat] stat
 * @property [pressureIndex] The [PressureIndexStat] stat
 * @constructor Builds [MatchPlayerRankingStat] instances
 */
data class MatchPlayerRankingStat(
    val shots: ShotsStats = ShotsStats(),
    val totalDistanceCovered: DistanceRunStat = DistanceRunStat(),
    val maximumSpeed: FastestStat = FastestStat(),
    val challengesWon: ChallengesWonStat = ChallengesWonStat(),
    val pressureIndex: PressureIndexStat = PressureIndexStat()
)
