package com.ixlalia.di

import com.ixlalia.MainViewModel
import com.ixlalia.account.AccountWebViewModel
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
import com.ixlalia.home.VideoClip
import com.ixlalia.videos.AllVideosViewModel
import com.ixlalia.videos.hub.VideoHubViewModel
import com.ixlalia.videos.livestream.LiveStreamViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The ViewModels of the screens, built by the di closures where those exist.
 */
val viewModelModule = module {
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x1()(this, it) as AccountWebViewModel }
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
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x8()(this, it) as LiveStreamViewModel }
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
}
