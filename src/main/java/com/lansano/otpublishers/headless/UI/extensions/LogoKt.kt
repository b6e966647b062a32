package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * Loads the logo at [logoUrl] into [imageView] once more (after a failed load), showing [fallbackResId] when
 * it fails again or there is no url; no further retry follows.
 */
internal fun retryLoadLogo(imageView: ImageView, logoUrl: String?, fallbackResId: Int, navigatedFrom: String) {
    if (logoUrl.isNullOrEmpty()) {
        imageView.setImageResource(fallbackResId)
        return
    }
    @Suppress("UNCHECKED_CAST")
    val listener = LogoRequestListener(fallbackResId, fallbackResId, imageView, navigatedFrom, logoUrl, logoUrl)
        as RequestListener<Drawable>
    Glide.with(imageView).load(logoUrl).error(fallbackResId).listener(listener).into(imageView)
}
