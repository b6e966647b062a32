/*
 * Holds two reusable composable lambda instances, each built once from a shared content object and
 * exposed as a Function2 of Composer and Int.
 */
package com.ixlalia.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("RedundantVisibilityModifier", "PrivatePropertyName", "unused", "ObjectPropertyName", "UnusedReceiverParameter", "VariableNaming", "UnderscoresInNumericLiterals", "UNCHECKED_CAST")
object `ComposableSingletons$LoadingViewKt` {
  /**
   * Wraps LoadingViewPreviewContent under its own fixed key.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(864728806, false,
      LoadingViewPreviewContent.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * Wraps LoadingViewContent, whose lambda calls LoadingView().
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1554389760, false, LoadingViewContent.INSTANCE) as Function2<Composer, Int, Unit>
}
