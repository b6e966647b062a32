/*
 * Resolves MatchViewModel through Koin, storing it in the view model store of whatever owner the
 * storeOwner supplier returns and looking up its definition in the fragment's Koin scope.
 */
package com.ixlalia.match

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MatchCenterFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner is fetched anew on every invoke, so its store is read at resolution time.
        val ownerProducer = storeOwner()
        // Extras come from extrasProvider when it is present and returns non-null; otherwise the
        // fragment's default creation extras are used.
        return resolveViewModel(
            MatchViewModel::class,
            ownerProducer.viewModelStore,
            extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
