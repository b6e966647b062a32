/*
 * Builds a MoreViewModel through Koin when invoked. It combines the ViewModelStore of whatever
 * owner ownerProducer returns with creation extras and the fragment's Koin scope. Because the
 * store may belong to a different owner than the fragment, it decides how long the view model
 * lives. Repeated calls against the same store return the instance already held there.
 */
package com.ixlalia.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Lazily resolves the [MoreViewModel] through Koin for the given fragment. */
class MoreFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // ownerProducer is called on each invoke, so the store is taken from the owner as it is at
        // that moment.
        val viewModelStore = ownerProducer().viewModelStore
        // Fall back to the fragment's default extras when none are supplied
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope always comes from the fragment, even when the store belongs to another
        // owner.
        val koinScope = fragment.getKoinScope()
        // The null key lets the ViewModel machinery use its default key for MoreViewModel, so one
        // store holds at most one such instance for this qualifier.
        return resolveViewModel(
            MoreViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
