/*
 * A Glide request listener for logo images that logs each outcome. On failure it logs the url.
 * When the failed url differs from checkFallback, it also posts retryLoadLogo with the fallback
 * url and resource. On success it logs the shown url. Both callbacks return false, so Glide still
 * applies its default handling to the target.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal class LogoRequestListener(
    val resId: Int,
    private val fallbackResId: Int,
    private val imageView: ImageView,
    private val navigatedFrom: String,
    private val logoUrl: String?,
    private val checkFallback: String?,
) : RequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>?,
        isFirstResource: Boolean
    ): Boolean {
        OTLogger.log(
            "OneTrust", "Logo shown for $navigatedFrom failed for url $logoUrl"
        )
        // Retry once with the fallback url unless it was the one that just failed
        if (logoUrl != checkFallback) {
            // Posting to the main looper runs the retry after this callback returns, on the thread
            // that owns the ImageView.
            Handler(Looper.getMainLooper()).post {
                retryLoadLogo(imageView, checkFallback, fallbackResId, navigatedFrom)
            }
        }
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<Any>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        (resource as Drawable?)
        logLogoShown()
        return false
    }

    fun logLogoShown() {
        OTLogger.log(
            "OneTrust", "Logo shown for $navigatedFrom for url $logoUrl"
        )
    }
}
