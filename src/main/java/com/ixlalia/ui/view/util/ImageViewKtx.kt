/*
 * Loads remote images into ImageViews with Coil. URLs on the two known image hosts get a square
 * fit parameter so the server returns an image sized to the view's width. Each URL loader reads
 * the width at call time when the view is attached; otherwise it registers a one-shot attach
 * listener that reads the width then and enqueues the request. The loaders differ only in
 * placeholder, error, fallback, scale type, crossfade and disk cache options, while flags are
 * resolved from bundled drawables by name.
 */
package com.ixlalia.ui.view.util

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.ixlalia.ui.R
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A URL starting with either prefix counts as resizable in isTachyonUrl.
 */
const val TACHION_IMG_URL = "https://img.sportsmedia.example/tachyon/"

const val TACHION_ASSETS_URL = "https://assets.sportsmedia.example/tachyon/"


// Tachyon URLs get a fit parameter matching the view width; other URLs pass through unchanged
private fun resizeTachyonUrl(imageUrl: String?, imageViewWidth: Int): String? =
    imageUrl?.let { url ->
        if (isTachyonUrl(url)) {
            buildFitUrl(url, imageViewWidth)
        } else url
    }


private fun buildFitUrl(url: String, width: Int): String {
    // The width is used for both fit dimensions; for example, 300 gives the value "300,300", which
    // Uri.Builder encodes and adds after any existing query parameters.
    val widthHeightFitsParam = listOf(width, width).joinToString(",")
    return Uri.parse(url)
        .buildUpon()
        .appendQueryParameter("fit", widthHeightFitsParam)
        .build().toString()
}

fun isTachyonUrl(url: String): Boolean {
    // A plain prefix match, so URLs from any other host are never rewritten.
    return url.startsWith(TACHION_IMG_URL) || url.startsWith(TACHION_ASSETS_URL)
}

fun ImageView.setArticleImageUrl(imageUrl: String?) {
    // When attached, the width is read now and the request is enqueued at once, using whatever
    // width has been laid out at this moment.
    if (isAttachedToWindow) {
        val resizedUrl = resizeTachyonUrl(imageUrl, width)
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
            data(resizedUrl)
            target(this@setArticleImageUrl)
            placeholder(
                ColorDrawable(
                    context.getColor(
                        if (context.isNightModeOn()) R.color.hard_black else R.color.off_white
                    )
                )
            )
            crossfade(true)
            // 0.3 s converts to a 300 ms crossfade.
            crossfade(0.3.toDuration(DurationUnit.SECONDS).inWholeMilliseconds.toInt())
        }.build())
    } else {
        // A detached view defers the load until attach; each call made while detached adds its own
        // listener and its own request.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first so it runs once, and a later reattach does not
                // reload.
                removeOnAttachStateChangeListener(this)
                // The width comes from the view at attach time, not at call time.
                val resizedUrl = resizeTachyonUrl(imageUrl, v.width)
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                    data(resizedUrl)
                    target(this@setArticleImageUrl)
                    placeholder(
                        ColorDrawable(
                            context.getColor(
                                if (context.isNightModeOn()) R.color.hard_black else R.color.off_white
                            )
                        )
                    )
                    crossfade(true)
                    crossfade(0.3.toDuration(DurationUnit.SECONDS).inWholeMilliseconds.toInt())
                }.build())
            }

            override fun onViewDetachedFromWindow(v: View) {
            }

        })
    }
}

fun ImageView.setClubLogoUrl(imageUrl: String?, @DrawableRes placeholderResId: Int? = null) {
    if (isAttachedToWindow) {
        // Logos are scaled down to fit inside the view without cropping.
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        val resizedUrl = resizeTachyonUrl(imageUrl, width)
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
            data(resizedUrl)
            target(this@setClubLogoUrl)
            // With no placeholder id given, no placeholder, error or fallback image is set.
            placeholderResId?.let { resId ->
                placeholder(resId)
                error(resId)
                fallback(resId)
            }
            // Disk caching is turned on explicitly for logos.
            diskCachePolicy(CachePolicy.ENABLED)
        }.build())
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                val resizedUrl = resizeTachyonUrl(imageUrl, v.width)
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                    data(resizedUrl)
                    target(this@setClubLogoUrl)
                    placeholderResId?.let { resId ->
                        placeholder(resId)
                        error(resId)
                        fallback(resId)
                    }
                    diskCachePolicy(CachePolicy.ENABLED)
                }.build())
            }

            override fun onViewDetachedFromWindow(v: View) {
            }

        })
    }
}

fun ImageView.setImageUrl(imageUrl: String?) {
    if (isAttachedToWindow) {
        // A bare request with no placeholder, error image or crossfade.
        val resizedUrl = resizeTachyonUrl(imageUrl, width)
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
            data(resizedUrl)
            target(this@setImageUrl)
        }.build())
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                val resizedUrl = resizeTachyonUrl(imageUrl, v.width)
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                    data(resizedUrl)
                    target(this@setImageUrl)
                }.build())
            }

            override fun onViewDetachedFromWindow(v: View) {
            }

        })
    }
}

fun ImageView.setNationalFlag(nationalityIso2: String?) {
    // Example: "GB-ENG" becomes "flag_gb_eng"; Locale.US keeps the lowercasing independent of the
    // device language.
    val resName = nationalityIso2?.replace("-", "_")?.lowercase(Locale.US)?.let {
        String.format("flag_%s", it)
    }
    val resId: Int = if (resName != null) {
        context.getDrawableResourceId(resName)
    } else 0
    setImageResource(resId)
}

fun ImageView.setPlayerImageUrl(
    imageUrl: String?,
    @DrawableRes placeholderResId: Int = R.drawable.deltatre_placeholder_round
) {
    if (isAttachedToWindow) {
        val resizedUrl = resizeTachyonUrl(imageUrl, width)
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
            data(resizedUrl)
            target(this@setPlayerImageUrl)
            placeholder(placeholderResId)
            // Coil shows the fallback when the data is null and the error image when loading
            // fails; both use the same drawable here.
            fallback(placeholderResId)
            error(placeholderResId)
            diskCachePolicy(CachePolicy.ENABLED)
        }.build())
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                // The same request as the attached branch, built with the width known at attach
                // time.
                val resizedUrl = resizeTachyonUrl(imageUrl, v.width)
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                    data(resizedUrl)
                    target(this@setPlayerImageUrl)
                    placeholder(placeholderResId)
                    fallback(placeholderResId)
                    error(placeholderResId)
                    diskCachePolicy(CachePolicy.ENABLED)
                }.build())
            }

            override fun onViewDetachedFromWindow(v: View) {
            }

        })
    }
}
