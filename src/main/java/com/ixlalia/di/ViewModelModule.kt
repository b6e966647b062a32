package com.ixlalia.di

import com.ixlalia.MainViewModel
import com.ixlalia.account.AccountWebViewModel
import com.ixlalia.article.ArticleViewModel
import com.ixlalia.club.ClubViewModel
import com.ixlalia.club.profile.ClubProfileViewModel
import com.ixlalia.club.squad.SquadViewModel
import com.ixlalia.home.HomeViewModel
import com.ixlalia.home.teaser.TeaserViewModel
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
import com.ixlalia.ui.webview.WebViewModel
import java.util.Date
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The ViewModels of the screens, built by the di closures where those exist.
 */
val viewModelModule = module {
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x1()(this, it) as AccountWebViewModel }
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
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x9()(this, it) as MainViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x15()(this, it) as WebViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x13()(this, it) as TeaserViewModel }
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
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x5()(this, it) as FeedbackViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x7()(this, it) as GamesViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x10()(this, it) as NotificationsSettingsViewModel }
    viewModel { MoreViewModel(get(), get<Persistence>().currentCompetition, get(), getOrNull()) }
    viewModel { (gameId: String, gameHandlerId: String?) -> GamesWebViewModel(gameId, gameHandlerId, get(), get(), get()) }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x4()(this, it) as FavoriteClubSelectionViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x6()(this, it) as FollowedClubsSelectionViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x17()(this, it) as LoginViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x18()(this, it) as SignupViewModel }
    viewModel { (combineConsentStatusData: Boolean) -> PrivacyViewModel(combineConsentStatusData, get()) }
}
