/*
 * Shows a clickable advertisement row whose layout comes from the generated binding and whose
 * target address is read from a string resource once, at construction. The init block first
 * applies the optional drawDivider attribute to the top divider, then makes the whole row open
 * that address through an ACTION_VIEW intent, calling onClick beforehand.
 */
package com.ixlalia.match

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.MatchFactsAdvertisementBinding
import res.Strings
import res.Styleables
import util.ContextUtils

class MatchFactsAdvertisement @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributes, defStyle) {

    private val binding = MatchFactsAdvertisementBinding.inflate(LayoutInflater.from(context), this)
    private val link = Uri.parse(context.getString(Strings.match_facts_advertisement_link))

    /**
     * Runs before the link opens on every click; setting it to null only skips this callback, and
     * the link still opens.
     */
    var onClick: (() -> Unit)? = {}

    init {
        context.theme
            .obtainStyledAttributes(attributes, Styleables.MatchFactsAdvertisement, 0, 0)
            .apply {
                try {
                    val drawDivider = getBoolean(Styleables.MatchFactsAdvertisement_drawDivider, false)
                    binding.vDividerTop.visibility = if (drawDivider) View.VISIBLE else View.GONE
                } finally {
                    recycle()
                }
            }
        binding.root.setOnClickListener {
            onClick?.invoke()
            ContextUtils.startActivity(
                context,
                Intent(Intent.ACTION_VIEW, link)
            )
        }
    }
}
