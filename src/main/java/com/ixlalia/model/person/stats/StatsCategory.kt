/*
 * Names the five sections that statistics are grouped into, each constant carrying the string
 * resource id of that section's displayed headline.
 */
package com.ixlalia.model.person.stats

import androidx.annotation.StringRes
import com.ixlalia.ui.R

enum class StatsCategory(@StringRes val title: Int){
    TEAM_PLAY(R.string.personPage_stats_teamplay_headline),
    DISCIPLINE(R.string.personPage_stats_discipline_headline),
    DEFENCE(R.string.personPage_stats_defence_headline),
    ATTACK(R.string.personPage_stats_attack_headline),
    GOALKEEPING(R.string.personPage_stats_goalkeeping_headline);
}
