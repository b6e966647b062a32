/*
 * Shows an Evrato experience in Compose once the view model supplies a token. The composable
 * collects the view model's state and draws nothing while it is Loading. In ShowExperience it
 * builds the listeners and hosts the SDK's ExperienceView through AndroidView.
 * createExperienceView asks the Launcher for the experience, using a configuration from the view
 * model that carries inflated loading and error layouts. Credentials from the state's token are
 * applied only when the experience reports ready, and a login request from the experience is
 * routed to onLogoutEvent.
 */
package com.ixlalia.home.teaser.evrato

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.evrato.sdk.identifykit.IdentifyKit
import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.launcherkit.ExperienceViewListener
import co.evrato.sdk.launcherkit.Launcher
import com.ixlalia.R
import com.google.android.material.button.MaterialButton
import org.koin.androidx.compose.koinViewModel

@Composable
fun EvratoExperienceView(
  group: ViewGroup?,
  modifier: Modifier = Modifier,
  eventId: String,
  onLogoutEvent: () -> Unit,
  onShareClicked: (url: String?, eventLabel: String?, elementId: String?) -> Unit
) {
  val context = LocalContext.current
  val viewModel: EvratoExperienceViewModel = koinViewModel()
  val state = viewModel.experienceViewState.collectAsStateWithLifecycle()

  when (val currentState = state.value) {
    // No view is composed in this state, so the SDK view appears only after a token is available.
    ExperienceState.Loading -> {
    }

    is ExperienceState.ShowExperience -> {
      val identifyKit = remember(state) {
        IdentifyKit.getDefault()
      }
      val identifyKitListenerImpl = remember(state) {
        IdentifyKitListenerImpl(
          onLoginRequested = {
            onLogoutEvent()
          }
        )
      }
      // Credentials are set inside onReady rather than during composition, so the identity
      // listener is attached and the token applied only after the experience view reports it is
      // ready.
      val viewListener = remember(state) {
        ExperienceViewListenerImpl(
          onReady = {
            Log.d(
              "Evrato",
              "Login in with token"
            )
            identifyKit.add(identifyKitListenerImpl)
            identifyKit.credentials = Credentials(currentState.token)
          },
          onShare = { url, eventLabel, elementId ->
            onShareClicked(url, eventLabel, elementId)
          }
        )
      }
      // The lambda is remembered on its inputs so AndroidView gets the same instance while they
      // are unchanged; AndroidView calls its factory only when it first creates the view.
      val factory = remember(context, viewModel, eventId, group, viewListener, identifyKit) {
        { factoryContext: Context ->
          createExperienceView(
            context,
            viewModel,
            eventId,
            group,
            viewListener,
            identifyKit,
            factoryContext
          )
        }
      }
      AndroidView(
        factory = factory,
        modifier = modifier.fillMaxSize()
      )
    }
  }
}

/**
 * getExperience receives the composition context and a configuration built from the event id and
 * the loading and error view builders. The listener and identity kit are attached before the view
 * is handed back to AndroidView.
 */
private fun createExperienceView(
  context: Context,
  viewModel: EvratoExperienceViewModel,
  eventId: String,
  group: ViewGroup?,
  listener: ExperienceViewListener,
  identityKit: IdentifyKit,
  factoryContext: Context
): co.evrato.sdk.launcherkit.ExperienceView {
  val experience = Launcher.getDefault().getExperience(
    context,
    viewModel.getExperienceConfiguration(
      eventId,
      { loadingViewFactory(context, group) },
      { errorViewFactory(context, group, it) }
    ),
    null
  )
  experience.setListener(listener)
  experience.setIdentify(identityKit)
  return experience
}

private fun loadingViewFactory(
  context: Context,
  group: ViewGroup?
): View {
  return inflateLoadingView(context, group)
}

private fun errorViewFactory(
  context: Context,
  group: ViewGroup?,
  eventMessage: String
): View {
  return inflateErrorView(context, group)
}

/**
 * Fills in the generic error title and message and hides the retry button, so this error state
 * offers no retry.
 */
private fun inflateErrorView(
  context: Context,
  group: ViewGroup?
): View {
  return inflateLayout(context, R.layout.error_state, group).apply {
    findViewById<TextView>(R.id.errorTitleTextView)?.apply {
      text = context.getString(com.ixlalia.ui.R.string.error_general_title)
    }
    findViewById<TextView>(R.id.errorMessageTextView)?.apply {
      text = context.getString(com.ixlalia.ui.R.string.error_general_message)
    }
    findViewById<MaterialButton>(R.id.retryButton).apply {
      visibility = View.GONE
    }
  }
}

private fun inflateLoadingView(
  context: Context,
  group: ViewGroup?
): View {
  return inflateLayout(context, R.layout.loading_state, group)
}

/**
 * attachToRoot is false, so group only supplies layout params and the returned view is not added
 * to it here.
 */
private fun inflateLayout(
  context: Context,
  @LayoutRes layoutId: Int,
  group: ViewGroup?
): View =
  LayoutInflater.from(context).inflate(
    layoutId,
    group,
    false
  )
