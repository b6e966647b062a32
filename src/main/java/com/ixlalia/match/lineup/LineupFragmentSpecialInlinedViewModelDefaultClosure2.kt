/*
 * Builds a LineupViewModel on demand from five captured inputs: the owner producer chooses which
 * ViewModelStore holds it, the extras producer or the fragment's defaults give the creation
 * extras, and the fragment's Koin scope, the qualifier and the parameter supplier steer the Koin
 * resolution.
 */
package com.ixlalia.match.lineup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the LineupViewModel through Koin, falling back to the fragment's default creation extras.
class LineupFragmentSpecialInlinedViewModelDefaultClosure2(
    fragment: Fragment,
    qualifier: Qualifier?,
    ownerProducer: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras?)?,
    parameters: (() -> ParametersHolder)?
) : Function0<LineupViewModel> {

    val fragment: Fragment

    val qualifier: Qualifier?

    val ownerProducer: () -> ViewModelStoreOwner

    val extrasProducer: (() -> CreationExtras?)?

    val parameters: (() -> ParametersHolder)?

    init {
        this.fragment = fragment
        this.qualifier = qualifier
        this.ownerProducer = ownerProducer
        this.extrasProducer = extrasProducer
        this.parameters = parameters
    }

    @OptIn(KoinInternalApi::class)
    public override fun invoke(): LineupViewModel {
        // The owner producer is called on each invoke, so the store belongs to whatever owner it
        // returns at that moment, which need not be the fragment.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        var extras = extrasProducer?.invoke()
        // The fallback covers both a missing extras producer and one that returns null.
        if (extras == null) {
            extras = fragment.defaultViewModelCreationExtras
        }
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(LineupViewModel::class, viewModelStore, extras = extras, qualifier = qualifier, scope = koinScope, parameters = parameters)
    }
}
