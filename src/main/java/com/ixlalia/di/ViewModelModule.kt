package com.ixlalia.di

import com.ixlalia.MainViewModel
import com.ixlalia.account.AccountWebViewModel
import com.ixlalia.onboarding.favoriteclub.FavoriteClubSelectionViewModel
import com.ixlalia.onboarding.followedclubs.FollowedClubsSelectionViewModel
import com.ixlalia.onboarding.login.LoginViewModel
import com.ixlalia.onboarding.privacy.PrivacyViewModel
import com.ixlalia.onboarding.signup.SignupViewModel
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
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x4()(this, it) as FavoriteClubSelectionViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x6()(this, it) as FollowedClubsSelectionViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x17()(this, it) as LoginViewModel }
    viewModel { ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x18()(this, it) as SignupViewModel }
    viewModel { (combineConsentStatusData: Boolean) -> PrivacyViewModel(combineConsentStatusData, get()) }
}
