/*
 * Registers every screen ViewModel with Koin so fragments can obtain it, optionally passing
 * parametersOf(...). Most entries delegate to prebuilt closure objects: each is invoked with the
 * current scope and the parameters holder, and its result is cast to the ViewModel type. The other
 * entries call constructors directly, taking dependencies with get() and caller values from the
 * parameters. Several ViewModels take another ViewModel as a parameter, so the caller must obtain
 * the parent first and pass it in. Parameter positions are fixed, and a wrong type or order fails
 * when the ViewModel is created.
 */
package com.ixlalia.di

import com.ixlalia.DFLFragment
import com.ixlalia.MainViewModel
import com.ixlalia.account.AccountViewModel
import com.ixlalia.account.AccountWebViewModel
import com.ixlalia.article.ArticleViewModel
import com.ixlalia.club.ClubViewModel
import com.ixlalia.club.profile.ClubProfileViewModel
import com.ixlalia.club.squad.SquadViewModel
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingContext
import com.ixlalia.firebase.RankingType
import com.ixlalia.home.HomeViewModel
import com.ixlalia.home.VideoClip
import com.ixlalia.home.teaser.TeaserViewModel
import com.ixlalia.home.teaser.evrato.EvratoExperienceViewModel
import com.ixlalia.match.MatchCenterViewModel
import com.ixlalia.match.MatchViewModel
import com.ixlalia.match.stats.MatchStatsViewModel
import com.ixlalia.match.MatchesViewModel
import com.ixlalia.match.lineup.LineupViewModel
import com.ixlalia.more.MoreViewModel
import com.ixlalia.more.feedback.FeedbackViewModel
import com.ixlalia.more.games.GamesViewModel
import com.ixlalia.more.games.GamesWebViewModel
import com.ixlalia.more.notifications.NotificationsSettingsViewModel
import com.ixlalia.onboarding.favoriteclub.FavoriteClubSelectionViewModel
import com.ixlalia.onboarding.followedclubs.FollowedClubsSelectionViewModel
import com.ixlalia.onboarding.login.LoginViewModel
import com.ixlalia.onboarding.privacy.PrivacyViewModel
import com.ixlalia.onboarding.signup.SignupViewModel
import com.ixlalia.persistence.Persistence
import com.ixlalia.person.PersonViewModel
import com.ixlalia.person.stats.PlayerStatsViewModel
import com.ixlalia.stats.RankingDetailsViewModel
import com.ixlalia.stats.StatsViewModel
import com.ixlalia.table.TableViewModel
import com.ixlalia.ui.webview.WebViewModel
import com.ixlalia.videos.AllVideosViewModel
import com.ixlalia.videos.hub.VideoHubViewModel
import com.ixlalia.videos.livestream.LiveStreamViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The ViewModels of the screens, built by the di closures where those exist.
 */
val viewModelModule = module {
    // The closure receives this Scope and the ParametersHolder it. The cast sets the type under
    // which Koin registers the definition, because the lambda's result type decides it.
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x1()(this, it) as AccountWebViewModel }
    // Callers later pass this MainViewModel as a parameter into MatchesViewModel and
    // MatchCenterViewModel; it is not resolved there by get().
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x9()(this, it) as MainViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x15()(this, it) as WebViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x13()(this, it) as TeaserViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x19()(this, it) as EvratoExperienceViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x16()(this, it) as ArticleViewModel }
    // HomeFragment: parametersOf(clubId or null for the home feed, whether recommendations are shown)
    viewModel { params ->
        HomeViewModel(
            persistence = get(),
            repository = get(),
            getHomeUseCase = get(),
            getClubHomeUseCase = get(),
            getTableCarouselUseCase = get(),
            dflTrackingManager = get(),
            getShortsHubPlaylistUseCase = get(),
            dflDatalibraryClubId = params.get<String?>(0),
            showRecommendations = params.get<Boolean>(1),
            encryptedPersistence = get(),
            featuresHelper = get()
        )
    }
    // Like the other closure entries, any parameters the caller passes are forwarded unchanged
    // through it to the closure.
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x5()(this, it) as FeedbackViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x7()(this, it) as GamesViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x10()(this, it) as NotificationsSettingsViewModel }
    // currentCompetition is read from Persistence once, when the ViewModel is created. getOrNull
    // passes null as the fourth argument when no matching definition exists.
    viewModel { MoreViewModel(get(), get<Persistence>().currentCompetition, get(), getOrNull()) }
    // Destructured parameters: callers pass parametersOf(gameId, gameHandlerId or null) in this
    // order.
    viewModel { (gameId: String, gameHandlerId: String?) -> GamesWebViewModel(gameId, gameHandlerId, get(), get(), get()) }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x4()(this, it) as FavoriteClubSelectionViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x6()(this, it) as FollowedClubsSelectionViewModel }
    // Each viewModel definition gives a new instance per ViewModelStoreOwner, so login and signup
    // state is not shared between unrelated screens.
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x17()(this, it) as LoginViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x18()(this, it) as SignupViewModel }
    // combineConsentStatusData is the single required parameter; requesting without it fails when
    // Koin destructures the holder.
    viewModel { (combineConsentStatusData: Boolean) -> PrivacyViewModel(combineConsentStatusData, get()) }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x12()(this, it) as TableViewModel }
    // StatsFragment: parametersOf(first matchday start or null)
    viewModel { params -> StatsViewModel(get(), get(), params.getOrNull<Date>()) }
    // MatchStatsFragment: parametersOf(the parent's MatchViewModel)
    viewModel { params -> MatchStatsViewModel(params.get<MatchViewModel>(0), get(), get(), get()) }
    // RankingDetailsFragment: parametersOf(competitionId, seasonId, matchDayId, matchId, ranking, rankingType, rankingContext)
    viewModel { params ->
        RankingDetailsViewModel(
            params.get(0),
            params.get(1),
            params.get(2),
            params.get(3),
            params.get<Ranking>(4),
            params.get<RankingType>(5),
            params.get<RankingContext>(6),
            get(),
        )
    }
    // The club screens' ViewModels come from closures, and any parameters from the caller are
    // handed to them as they are.
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x3()(this, it) as ClubViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x11()(this, it) as SquadViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x2()(this, it) as ClubProfileViewModel }
    // PersonFragment: parametersOf(personId)
    viewModel { params -> PersonViewModel(params.get<String>(0), get(), get(), get(), get(), get()) }
    // PlayerStatsFragment: parametersOf(competitionId, seasonId, personId, first matchday start, the parent's PersonViewModel)
    viewModel { params ->
        PlayerStatsViewModel(
            competitionId = params.get<String>(0),
            seasonId = params.get<String>(1),
            personId = params.get<String>(2),
            firstMatchdayStart = params.get<Date?>(3),
            personViewModel = params.get<PersonViewModel>(4),
            getPlayerStatsUseCase = get(),
            trackPlayerStatsScreenUseCase = get()
        )
    }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x8()(this, it) as LiveStreamViewModel }
    // There is no cast here, so the definition is registered under the type the closure's
    // invocation returns, and callers must request exactly that type.
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x14()(this, it) }
    // video screens: parametersOf(playlist type, playlist URL, media id of a single clip or null, clips already loaded or null)
    viewModel { params ->
        @Suppress("UNCHECKED_CAST")
        AllVideosViewModel(
            playlistType = params.get(0),
            getFavoriteOrAllGoalClipsUseCase = get(),
            repository = get(),
            persistence = get(),
            playlistUrl = (params.values.getOrNull(1) as String?).orEmpty(),
            singleVideoMediaId = params.values.getOrNull(2) as String?,
            videoClips = params.values.getOrNull(3) as List<VideoClip>?,
        )
    }
    // The dispatcher is fixed to Dispatchers.IO here. getOrNull lets the second dependency be
    // absent, in which case null is passed.
    viewModel { AccountViewModel(Dispatchers.IO, get(), getOrNull(), get(), get()) }
    // MatchesFragment: parametersOf(mainModel, clubId or null, fragment type)
    viewModel { params ->
        MatchesViewModel(
            get(),
            get(),
            params.get<MainViewModel>(0),
            get(),
            params.get<String?>(1),
            params.get<DFLFragment.FragmentType>(2),
        )
    }
    // MatchCenterFragment: parametersOf(matchId, matchDayId, seasonId, competitionId)
    viewModel { params ->
        MatchViewModel(params.get(0), params.get(1), params.get(2), params.get(3), get())
    }
    // MatchCenterFragment: parametersOf(matchViewModel, mainModel)
    viewModel { params ->
        MatchCenterViewModel(params.get<MatchViewModel>(0), params.get<MainViewModel>(1), get(), get())
    }
    // LineupFragment: parametersOf(the match center's matchViewModel)
    viewModel { params -> LineupViewModel(params.get<MatchViewModel>(0), get(), get(), get(), get(), get()) }
}
