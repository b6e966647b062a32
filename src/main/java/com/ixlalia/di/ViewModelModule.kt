package com.ixlalia.di

import com.ixlalia.MainViewModel
import com.ixlalia.account.AccountWebViewModel
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingContext
import com.ixlalia.firebase.RankingType
import com.ixlalia.stats.RankingDetailsViewModel
import com.ixlalia.stats.StatsViewModel
import com.ixlalia.table.TableViewModel
import com.ixlalia.ui.webview.WebViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import java.util.Date

/**
 * The ViewModels of the screens, built by the di closures where those exist.
 */
val viewModelModule = module {
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x1()(this, it) as AccountWebViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x9()(this, it) as MainViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x15()(this, it) as WebViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x12()(this, it) as TableViewModel }
    // StatsFragment: parametersOf(first matchday start or null)
    viewModel { params -> StatsViewModel(get(), get(), params.getOrNull<Date>()) }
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
}
