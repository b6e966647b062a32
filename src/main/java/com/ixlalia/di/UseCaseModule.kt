/*
 * Declares a Koin module that registers the app's use cases as singletons. Most entries use
 * singleOf, which builds the instance from its constructor and resolves every parameter by type
 * from the Koin graph on first request. The few explicit single blocks are used where a value
 * cannot be looked up by type, or where arguments are passed one by one. Each instance lives as
 * long as the Koin container, so any state a use case holds is shared by every caller that injects
 * it.
 */
package com.ixlalia.di

import com.ixlalia.DFLApplication
import com.ixlalia.Installation
import com.ixlalia.club.GetClubUseCase
import com.ixlalia.club.IsFollowedClubUseCase
import com.ixlalia.club.SetFollowedClubUseCase
import com.ixlalia.club.squad.GetSquadUseCase
import com.ixlalia.firebase.EnsureDataProviderConnectionUseCase
import com.ixlalia.home.GetClubHomeUseCase
import com.ixlalia.home.GetFollowedClubsUseCase
import com.ixlalia.home.GetFolloweddOrAllGoalClipsUseCase
import com.ixlalia.home.GetGoalClipsByClubsUseCase
import com.ixlalia.home.GetHomeUseCase
import com.ixlalia.home.GetVideoClipsUseCase
import com.ixlalia.home.table.GetTableCarouselUseCase
import com.ixlalia.home.videos.GetShortsHubPlaylistUseCase
import com.ixlalia.http.requestmodel.privacy.ReportPrivacySettingsUseCase
import com.ixlalia.match.GetAllMatchesUseCase
import com.ixlalia.match.GetMatchUseCase
import com.ixlalia.match.lineup.GetAllPlayersSkillsUseCase
import com.ixlalia.match.lineup.GetAveragePlayerPositionsUseCase
import com.ixlalia.match.lineup.GetLineupCellsUseCase
import com.ixlalia.match.lineup.GetLineupsUseCase
import com.ixlalia.match.lineup.GetTacticalPlayerPositionsUseCase
import com.ixlalia.match.lineup.TrackLineupScreenUseCase
import com.ixlalia.match.matches.GetAllMatchesUseCase as MatchesGetAllMatchesUseCase
import com.ixlalia.match.liveticker.TrackLivetickerScreenUseCase
import com.ixlalia.match.stats.GetLiveMatchStatsUseCase
import com.ixlalia.match.stats.GetMatchStatsUseCase
import com.ixlalia.match.stats.GetPreMatchStatsUseCase
import com.ixlalia.match.stats.TrackStatsScreenUseCase
import com.ixlalia.more.games.GetGamesUseCase
import com.ixlalia.onboarding.favoriteclub.GetOktaFavoriteClubIdUseCase
import com.ixlalia.onboarding.favoriteclub.GetOktaProfileUseCase
import com.ixlalia.onboarding.favoriteclub.UpdateFavoriteClubUseCase
import com.ixlalia.person.GetPersonUseCase
import com.ixlalia.person.profile.GetPersonVideosUseCase
import com.ixlalia.person.profile.TrackPersonProfileScreenUseCase
import com.ixlalia.person.stats.GetPlayerSkillsUseCase
import com.ixlalia.person.stats.GetPlayerStatsUseCase
import com.ixlalia.person.stats.TrackPlayerStatsScreenUseCase
import com.ixlalia.stats.GetAllContestantsForRankingUseCase
import com.ixlalia.stats.GetTopContestantsForAllRankingsUseCase
import com.ixlalia.table.GetTableUseCase
import com.ixlalia.videos.livestream.GetLiveStreamPlayoutUseCase
import com.ixlalia.videos.shorts.GetRecommendedShortsUseCase
import com.ixlalia.videos.shorts.GetShortsUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * These definitions take effect only once this module is passed to a Koin start or load call.
 */
val useCaseModule = module {
    registerUseCases()
}

/**
 * The registrations live in a private extension on Module, so the module lambda stays a single
 * call and the list can only be used from this file.
 */
private fun Module.registerUseCases() {
    // Every constructor parameter of a singleOf type must itself be defined in a loaded module.
    // Otherwise Koin throws when that use case is first resolved, not when the module loads.
    singleOf(::EnsureDataProviderConnectionUseCase)
    singleOf(::GetAllContestantsForRankingUseCase)
    singleOf(::GetAllMatchesUseCase)
    // A second use case with the same simple name, in the match.matches package.
    singleOf(::MatchesGetAllMatchesUseCase)
    singleOf(::GetAllPlayersSkillsUseCase)
    singleOf(::GetAveragePlayerPositionsUseCase)
    singleOf(::GetClubHomeUseCase)
    singleOf(::GetClubUseCase)
    singleOf(::GetFollowedClubsUseCase)
    singleOf(::GetFolloweddOrAllGoalClipsUseCase)
    singleOf(::GetGamesUseCase)
    singleOf(::GetGoalClipsByClubsUseCase)
    // Each get() is resolved from the type of the parameter it fills. Any constructor parameter
    // not passed here must take its declared default value.
    single {
        GetHomeUseCase(get())
    }
    singleOf(::GetLineupCellsUseCase)
    singleOf(::GetLineupsUseCase)
    singleOf(::GetLiveMatchStatsUseCase)
    singleOf(::GetLiveStreamPlayoutUseCase)
    singleOf(::GetMatchStatsUseCase)
    singleOf(::GetMatchUseCase)
    singleOf(::GetOktaFavoriteClubIdUseCase)
    singleOf(::GetOktaProfileUseCase)
    singleOf(::GetPersonUseCase)
    singleOf(::GetPersonVideosUseCase)
    singleOf(::GetPlayerSkillsUseCase)
    singleOf(::GetPlayerStatsUseCase)
    singleOf(::GetPreMatchStatsUseCase)
    // The first two arguments are resolved by type. The language and installation id are read from
    // the DFLApplication and Installation singletons once, when this use case is first created,
    // and passed as plain constructor arguments.
    single {
        GetRecommendedShortsUseCase(get(), get(), get<DFLApplication>().detectedLanguage, get<Installation>().id)
    }
    singleOf(::GetShortsHubPlaylistUseCase)
    singleOf(::GetShortsUseCase)
    singleOf(::GetSquadUseCase)
    singleOf(::GetTableUseCase)
    // Written out as a lambda, this passes four arguments, each resolved at first request by the
    // type of the parameter it fills.
    single {
        GetTableCarouselUseCase(get(), get(), get(), get())
    }
    singleOf(::GetTacticalPlayerPositionsUseCase)
    singleOf(::GetTopContestantsForAllRankingsUseCase)
    singleOf(::GetVideoClipsUseCase)
    singleOf(::IsFollowedClubUseCase)
    singleOf(::ReportPrivacySettingsUseCase)
    singleOf(::SetFollowedClubUseCase)
    singleOf(::TrackLineupScreenUseCase)
    singleOf(::TrackLivetickerScreenUseCase)
    singleOf(::TrackPersonProfileScreenUseCase)
    singleOf(::TrackPlayerStatsScreenUseCase)
    singleOf(::TrackStatsScreenUseCase)
    singleOf(::UpdateFavoriteClubUseCase)
}
