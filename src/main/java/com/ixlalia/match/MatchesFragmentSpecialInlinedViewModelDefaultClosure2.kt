/*
 * Resolves a MatchesViewModel through Koin for a fragment. It takes the view-model store from the
 * supplied owner and the creation extras from the optional producer, or else from the fragment's
 * defaults. It also takes the fragment's Koin scope, then hands all of these, with the qualifier
 * and parameters, to resolveViewModel.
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

class MatchesFragmentSpecialInlinedViewModelDefaultClosure2(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val storeOwner: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras?)?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
  override fun invoke(): ViewModel {
      // storeOwner is called on every invoke, so the store is looked up at resolution time rather
      // than when this object is built.
      val stores = storeOwner().viewModelStore
      val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
      return resolveViewModel(MatchesViewModel::class, stores, null, extras,
          qualifier, fragment.getKoinScope(), parameters)
  }
}
