package com.ixlalia.di

import com.ixlalia.DFLFragment
import com.ixlalia.MainViewModel
import com.ixlalia.account.AccountWebViewModel
import com.ixlalia.match.MatchCenterViewModel
import com.ixlalia.match.MatchViewModel
import com.ixlalia.match.MatchesViewModel
import com.ixlalia.article.ArticleViewModel
import com.ixlalia.home.HomeViewModel
import com.ixlalia.home.teaser.TeaserViewModel
import com.ixlalia.more.MoreViewModel
import com.ixlalia.more.feedback.FeedbackViewModel
import com.ixlalia.more.games.GamesViewModel
import com.ixlalia.more.games.GamesWebViewModel
import com.ixlalia.more.notifications.NotificationsSettingsViewModel
import com.ixlalia.persistence.Persistence
import com.ixlalia.ui.webview.WebViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The ViewModels of the screens, built by the di closures where those exist.
 */
val viewModelModule = module {
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x1()(this, it) as AccountWebViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x9()(this, it) as MainViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x15()(this, it) as WebViewModel }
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
}
