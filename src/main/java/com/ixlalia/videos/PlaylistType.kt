/*
 * Names which kind of video playlist to open as a closed set of parcelable variants, each holding
 * its own parameters, so a choice can travel inside a Bundle or Intent.
 */
package com.ixlalia.videos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PlaylistType : Parcelable {
  @Parcelize
  class Default(val byCompetition: Boolean = true) : PlaylistType()

  @Parcelize
  class PersonGoalClips(val personId: String) : PlaylistType()

  @Parcelize
  class ClubGoalClips(val clubId: String) : PlaylistType()

  @Parcelize
  class FavoriteClubsOrCompetitionGoalClips(
    val showCompetitionGoals: Boolean = false
  ) : PlaylistType()

  /**
   * Takes no parameters, so one shared instance serves every use.
   */
  @Parcelize
  data object RecommendedShorts : PlaylistType()

  @Parcelize class Shorts(val byCompetition: Boolean = true, val isAutoPlayEnabled: Boolean = true) : PlaylistType()
}
