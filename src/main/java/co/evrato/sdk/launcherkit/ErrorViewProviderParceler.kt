package co.evrato.sdk.launcherkit

import android.os.Parcel
import android.view.View
import java.lang.ref.WeakReference
import kotlinx.parcelize.Parceler

// Lambdas can't be parcelled, so the provider is kept in memory through a weak reference instead.
object ErrorViewProviderParceler : Parceler<((String) -> View)?> {
  private var view: WeakReference<((String) -> View)?>? = null

  override fun create(parcel: Parcel) = view?.get()

  override fun ((String) -> View)?.write(parcel: Parcel, flags: Int) {
    // One shared slot: each write replaces the previous provider, and reads return null once it
    // has been garbage-collected.
    view = WeakReference(this)
  }
}
