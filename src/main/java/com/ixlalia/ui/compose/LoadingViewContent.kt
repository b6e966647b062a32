package com.ixlalia.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Composable lambda body that renders [LoadingView].
 */
internal class LoadingViewContent : Function2<Composer, Int, Unit> {

  fun renderLoadingView(composer: Composer, changed: Int): Unit {
    if (changed and 0b0011 != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1554389760, changed, -1,
            "com.ixlalia.ui.compose.ComposableSingletons\$LoadingViewKt.lambda-2.<anonymous> (LoadingView.kt:43)")
      }
      LoadingView(composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    else {
      composer.skipToGroupEnd()
    }
  }

  override fun invoke(p1: Composer, p2: Int) = renderLoadingView(p1, p2)

  companion object {
    @JvmField
    val INSTANCE: LoadingViewContent = LoadingViewContent()
  }
}
