/*
 * Small badge view that shows a skill count on its inflated layout.
 */
package com.ixlalia.match.lineup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.ixlalia.databinding.SkillsBadgeBinding

class SkillsBadgeView
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : RelativeLayout(context, attrs) {
        private val binding = SkillsBadgeBinding.inflate(LayoutInflater.from(context), this, true)

        // For example, a count of 0 hides the badge, 1 shows it without a number, and 12 shows
        // "12" at text size 6 instead of 8.
        fun setSkillsCount(count: Int) {
            binding.tvSkillsCount.textSize = if (count > 9) 6f else 8f
            binding.tvSkillsCount.text = if (count > 1) "$count" else ""
            binding.root.isVisible = count > 0
        }
    }
