/*
 * Holds display options, each with a default, as a mutable Parcelable data class. The timeout is
 * parcelled as nanoseconds. The error view provider is only kept in one weak reference shared by
 * every instance, so reading returns the last provider written, or null once it is collected.
 */
package co.evrato.sdk.launcherkit

import android.os.Parcelable
import android.view.View
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
data class ExperienceConfiguration(
  var eventId: String? = null,
  var hidesHeadersAndFooters: Boolean = true,
  var autoresizesHeight: Boolean = false,
  var supportsLoadingState: Boolean = true,
  var backgroundColor: Int? = null,
  var parameters: HashMap<String, String>? = null,
  var launchesURLsWithBlankTargetToChrome: Boolean = false,
  var allowsPopupBehavior: Boolean = false,
  var showsDefaultShareSheet: Boolean = true,
  var dismissLoadingViewTimeout: @WriteWith<DurationParceler>() Duration = 5.seconds,
  var loadingViewProvider: @WriteWith<LoadingViewProviderParceler>() (() -> View)? = null,
  var errorViewProvider: @WriteWith<ErrorViewProviderParceler>() ((String) -> View)? = null
) : Parcelable
