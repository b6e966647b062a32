/*
 * A ConstraintLayout that inflates a banner layout into itself and can show a top divider, set by
 * an XML attribute. On tap it reports and opens a fixed URI read from string resources. The click
 * path runs the onClick callback first, then launches an ACTION_VIEW intent through
 * handleImplicitIntent, which shows a toast when no app can handle it.
 */
package com.ixlalia.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixlalia.ui.R
import com.ixlalia.ui.databinding.ViewMatchFactsAdvertisementBinding
import com.ixlalia.ui.view.util.handleImplicitIntent

class MatchFactsAdvertisement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views attach directly to this view.
     */
    private val binding: ViewMatchFactsAdvertisementBinding =
        ViewMatchFactsAdvertisementBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    private val matchFactsUri: Uri =
        Uri.parse(context.getString(R.string.matchfacts_banner_url))

    /**
     * Defaults to a no-op; setting it to null skips the callback, but the URI still opens.
     */
    var onClick: ((Uri) -> Unit)? = { }

    private fun handleClick(cb: MatchFactsAdvertisement, context: Context, view: View) {
        cb.onClick?.invoke(matchFactsUri)
        val intent = Intent(Intent.ACTION_VIEW, matchFactsUri)
        context.handleImplicitIntent(intent)
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MatchFactsAdvertisement,
            0, 0
        ).apply {
            try {
                with(binding) {
                    // The divider stays hidden when the showDivider attribute is absent.
                    vDividerTop.isVisible = getBoolean(R.styleable.MatchFactsAdvertisement_showDivider, false)
                }
            } finally {
                // The TypedArray is recycled in finally so it is released even if reading throws.
                recycle()
            }
        }
        binding.vDividerTop.isVisible

        binding.root.setOnClickListener { view ->
            handleClick(this, context, view)
        }
    }
}
