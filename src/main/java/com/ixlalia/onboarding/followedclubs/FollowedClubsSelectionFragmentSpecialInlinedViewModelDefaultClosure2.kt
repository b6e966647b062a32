/*
 * Resolves FollowedClubsSelectionViewModel through Koin each time it is invoked. It asks
 * ownerProducer for a ViewModelStoreOwner and takes that owner's store. It then passes the store,
 * the creation extras, the qualifier, the fragment's Koin scope and the parameters to
 * resolveViewModel.
 */
package com.ixlalia.onboarding.followedclubs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FollowedClubsSelectionFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : (() -> FollowedClubsSelectionViewModel) {
    override fun invoke(): FollowedClubsSelectionViewModel {
        // ownerProducer runs on each invoke, so the store comes from whatever owner it returns at
        // that moment.
        val store = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when no producer or no extras are given.
        return resolveViewModel(
            FollowedClubsSelectionViewModel::class,
            store,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
