package com.ixlalia.di

import com.ixlalia.DFLFragment
import com.ixlalia.MainViewModel
import com.ixlalia.account.AccountWebViewModel
import com.ixlalia.match.MatchCenterViewModel
import com.ixlalia.match.MatchViewModel
import com.ixlalia.match.MatchesViewModel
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
}
