/*
 * Lazily supplies a PermissionsHelper by looking it up in the Koin scope of the given component,
 * passing along the optional qualifier and parameter producer.
 */
package com.ixlalia.match

import android.content.ComponentCallbacks
import com.ixlalia.permissions.PermissionsHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MatchesFragmentSpecialInlinedInjectDefaultClosure(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> PermissionsHelper {
  /**
   * Each call does a fresh scope lookup; whether the same instance comes back depends on how
   * PermissionsHelper is declared in Koin.
   */
  override fun invoke(): PermissionsHelper = callbacks.getKoinScope().get<PermissionsHelper>(PermissionsHelper::class,
      qualifier, parameters)
}
