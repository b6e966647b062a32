/*
 * Declares the public interact kit contract: signature login with an optional success flag, stream
 * sync delay tuning, event listing, and asynchronous project loading.
 */
package co.evrato.sdk.interactkit

import android.content.Context
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.interfaces.EvratoKit
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.Project
import java.util.ArrayList
import kotlin.time.Duration

interface InteractKitAPI : EvratoKit {
    val configurationProvider: ConfigurationProvider

    fun login(signature: Signature, completion: ((Boolean) -> Unit)?)

    fun setStreamSyncDelay(delay: Duration)

    fun getAllEvents(): ArrayList<Event>

    /**
     * The completion is required and receives either the loaded Project or the failure wrapped in
     * a Result.
     */
    fun getProject(context: Context,
                   completion: (Result<Project>) -> Unit)
}
