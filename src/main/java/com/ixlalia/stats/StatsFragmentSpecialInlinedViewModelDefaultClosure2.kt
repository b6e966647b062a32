/*
 * Resolves the StatsViewModel through Koin when invoked. The store owner function is called at
 * that moment, and its view model store is used. Creation extras fall back to the fragment's
 * defaults, and the fragment's Koin scope supplies dependencies.
 */
package com.ixlalia.stats

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StatsFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StatsViewModel {

    override fun invoke(): StatsViewModel = resolveViewModel(
        StatsViewModel::class,
        storeOwner().viewModelStore,
        extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
