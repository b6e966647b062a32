/*
 * Creates a ReportPrivacySettingsUseCase from one dependency that scope.get() resolves by the
 * constructor parameter type, and never reads the supplied params holder.
 */
package com.ixlalia.di

import com.ixlalia.http.requestmodel.privacy.ReportPrivacySettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseModuleUseCaseModuleLambdaInlinedSingleOfDefaultClosure43x34 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ReportPrivacySettingsUseCase(scope.get())
    }
}
