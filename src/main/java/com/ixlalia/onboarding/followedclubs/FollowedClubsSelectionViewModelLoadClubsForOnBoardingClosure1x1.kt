/*
 * A suspending step that fetches the clubs of one season from the view model's repository. It
 * hands the fetched data to the view model or tells the view model to postpone the selection.
 */
package com.ixlalia.onboarding.followedclubs

import com.ixlalia.DFLApplication
import com.ixlalia.Resource
import kotlinx.coroutines.CoroutineScope

// Loads the clubs of the given competition; on failure or an unsupported competition the selection is postponed.
internal class FollowedClubsSelectionViewModelLoadClubsForOnBoardingClosure1x1(
    private val competition: DFLApplication.Companion.Competitions,
    private val viewModel: FollowedClubsSelectionViewModel,
    private val seasonId: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Only BUNDESLIGA and BUNDESLIGA2 query the repository; any other competition gives null and
    // takes the postpone branch.
    val resource = when (competition) {
      DFLApplication.Companion.Competitions.BUNDESLIGA ->
        viewModel.repository.getClubs(seasonId, DFLApplication.Companion.Competitions.BUNDESLIGA)
      DFLApplication.Companion.Competitions.BUNDESLIGA2 ->
        viewModel.repository.getClubs(seasonId, DFLApplication.Companion.Competitions.BUNDESLIGA2)
      else -> null
    }
    // Because of the safe call, a null resource fails this check, so resource.data is used only on
    // SUCCESS; addClubs runs before publishClubs.
    if (resource?.status == Resource.Status.SUCCESS) {
      viewModel.addClubs(resource.data)
      viewModel.publishClubs(resource.data)
    } else {
      viewModel.postponeClubsSelection()
    }
  }
}
