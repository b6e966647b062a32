/*
 * Returns the view-model store of a lazily made owner; reading the value forces the owner into
 * existence on the first call.
 */
package com.ixlalia.match.stats

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MatchStatsFragmentSpecialInlinedViewModelsDefaultClosure2(internal val owner: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
