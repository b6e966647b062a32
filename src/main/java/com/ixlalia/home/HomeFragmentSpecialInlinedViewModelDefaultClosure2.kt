/*
 * Resolves the HomeViewModel on demand through Koin. Each invoke takes the view model store from
 * the owner supplier, creation extras from the producer or the fragment's defaults, and the
 * fragment's Koin scope, then passes them with the qualifier and parameters to resolveViewModel.
 */
package com.ixlalia.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class HomeFragmentSpecialInlinedViewModelDefaultClosure2(
    val fragment: Fragment, qualifier: Qualifier?, owner: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras)?, parameters: (() -> ParametersHolder)?
) : () -> HomeViewModel {
    private val qualifier:  Qualifier? = qualifier
    private val parameters:  (() -> ParametersHolder)? = parameters
    private val owner:  () -> ViewModelStoreOwner = owner
    private val extrasProducer:  (() -> CreationExtras)? = extrasProducer
    override fun invoke(): HomeViewModel {
        // The owner supplier is called on every invoke, so the store comes from whatever owner it
        // returns at that moment.
        val viewModelStore = owner().viewModelStore
        // The fragment's defaults are used only when no producer was given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()

        // The null argument is the store key, which leaves the key choice to resolveViewModel.
        return resolveViewModel(HomeViewModel::class, viewModelStore, null, extras, qualifier, koinScope, parameters)
    }
}
