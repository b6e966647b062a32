// Stand-in for the Evrato SDK's co.evrato.sdk.launcherkit.LoadingViewProviderParceler (part of the
// Evrato SDK, not in this tree), beside its ErrorViewProviderParceler: a lambda can't be parcelled,
// so the loading view provider is kept in memory through a weak reference instead.
package co.evrato.sdk.launcherkit

import android.os.Parcel
import android.view.View
import java.lang.ref.WeakReference
import kotlinx.parcelize.Parceler

object LoadingViewProviderParceler : Parceler<(() -> View)?> {
    private var view: WeakReference<(() -> View)?>? = null

    override fun create(parcel: Parcel) = view?.get()

    override fun (() -> View)?.write(parcel: Parcel, flags: Int) {
        view = WeakReference(this)
    }
}
