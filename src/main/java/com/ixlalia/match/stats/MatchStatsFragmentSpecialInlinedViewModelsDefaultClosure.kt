/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package com.ixlalia.match.stats

import androidx.lifecycle.ViewModelStoreOwner

class MatchStatsFragmentSpecialInlinedViewModelsDefaultClosure(internal val provider: Function0<*>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
