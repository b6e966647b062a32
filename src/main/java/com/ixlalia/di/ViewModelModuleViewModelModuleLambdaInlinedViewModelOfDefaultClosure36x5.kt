/*
 * Supplies Koin with a factory for FeedbackViewModel, whose only dependency, the SurveySdk, is
 * looked up in the calling scope each time a view model is built.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.SurveySdk
import com.ixlalia.more.feedback.FeedbackViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x5 : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ViewModel = FeedbackViewModel(scope.get<SurveySdk>())
}
