/*
 * Creates a TableViewModel; each of its two positional arguments is looked up in the Koin scope by
 * the type of its parameter.
 */
package com.ixlalia.di

import androidx.lifecycle.ViewModel
import com.ixlalia.table.TableViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure36x12 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return TableViewModel(scope.get(), scope.get())
    }
}
