/*
 * Logs identity events from IdentifyKit under one tag and forwards each one to the listener
 * interface's default implementation. Only onLoginRequestedByExperience adds behaviour: it calls
 * onLoginRequested, which EvratoExperienceView wires to its onLogoutEvent callback, before
 * forwarding.
 */
package com.ixlalia.home.teaser.evrato

import co.evrato.sdk.common.interfaces.IdentifyKitListener
import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.UserData
import com.ixlalia.AppLogger

class IdentifyKitListenerImpl(
  private val onLoginRequested: () -> Unit
) : IdentifyKitListener {

  companion object {
    const val TAG = "EvratoIdentifyListener"
  }

  override fun onCredentialsUpdated(credentials: Credentials?) {
    AppLogger.d(TAG, "onCredentialsUpdated: $credentials")
    super.onCredentialsUpdated(credentials)
  }

  override fun onCredentialsValidationFailed(exception: Exception) {
    AppLogger.d(TAG, "onCredentialsValidationFailed: $exception")
    super.onCredentialsValidationFailed(exception)
  }

  /**
   * The callback runs before super, and nothing here attempts a login itself; the host decides how
   * to answer the request.
   */
  override fun onLoginRequestedByExperience() {
    AppLogger.d(TAG, "onLoginRequestedByExperience")
    onLoginRequested()
    super.onLoginRequestedByExperience()
  }

  override fun onSessionSignatureUpdated(signature: Signature?) {
    AppLogger.d(TAG, "onSessionSignatureUpdated: $signature")
    super.onSessionSignatureUpdated(signature)
  }

  override fun onUserDataUpdated(userData: UserData?) {
    AppLogger.d(TAG, "onUserDataUpdated: $userData")
    super.onUserDataUpdated(userData)
  }
}
