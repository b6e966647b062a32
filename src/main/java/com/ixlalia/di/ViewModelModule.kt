package com.ixlalia.di

import com.ixlalia.MainViewModel
import com.ixlalia.account.AccountViewModel
import com.ixlalia.account.AccountWebViewModel
import com.ixlalia.ui.webview.WebViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The ViewModels of the screens, built by the di closures where those exist.
 */
val viewModelModule = module {
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x1()(this, it) as AccountWebViewModel }
    viewModel { AccountViewModel(Dispatchers.IO, get(), getOrNull(), get(), get()) }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x9()(this, it) as MainViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x15()(this, it) as WebViewModel }
}
