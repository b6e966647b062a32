/*
 * Resolves MatchStatsViewModel through Koin in the fragment's Koin scope, storing it in the
 * view-model store of whatever owner the supplied function returns.
 */
package com.ixlalia.match.stats

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MatchStatsFragmentSpecialInlinedViewModelDefaultClosure2(
    internal val fragment: Fragment,
    internal val qualifier: Qualifier?,
    internal val owner: Function0<ViewModelStoreOwner>,
    internal val extrasProducer: Function0<CreationExtras?>?,
    internal val parameters: Function0<ParametersHolder>?
) : Function0<MatchStatsViewModel> {
    /**
     * The owner function runs on every invoke, so the store is read at call time, not at
     * construction. Extras come from extrasProducer when it yields a non-null value, otherwise
     * from the fragment's default creation extras.
     */
    override fun invoke(): MatchStatsViewModel = resolveViewModel(
        vmClass = MatchStatsViewModel::class,
        viewModelStore = owner().viewModelStore,
        key = null,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
