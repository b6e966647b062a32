/*
 * Shows a list of carousel entries as either clip cards or a text-only info card, and forwards
 * taps to a VideoListener. Assigning goalCarouselItems triggers a full refresh. getItemViewType
 * maps each entry to a view type id, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the entry on by its clip subtype. Goal clips go to bindGoalClip and
 * every other clip to bindVideoClip. Each bind stores a click action in the holder, so a tap on a
 * recycled card reports the clip and position from its latest bind.
 */
package com.ixlalia.home

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.MediaType
import com.ixlalia.TriggerName
import com.ixlalia.account.AuthClient
import com.ixlalia.databinding.ItemGoalClipBinding
import com.ixlalia.databinding.ItemGoalClipMoreBinding
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.ui.view.util.toBackgroundDrawable
import com.ixlalia.util.enableEmojiSupport
import com.ixlalia.videos.VideoListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The suppression covers the lint warning raised by the full-list refresh in the goalCarouselItems
 * setter.
 */
@SuppressLint("NotifyDataSetChanged")
class VideoCarouselAdapter(
    private val listener: VideoListener,
    private val showPlayerName: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var goalCarouselItems: List<VideoCarouselItem> = emptyList()
        set(value) {
            field = value
            // There is no diffing, so every assignment rebinds all visible items, even if the new
            // list equals the old one.
            notifyDataSetChanged()
        }

    /**
     * Only VideoItem entries are counted. For example, the list [VideoItem, VideoItem,
     * MoreGoalClipsInfo] gives 2 here, while getItemCount gives 3.
     */
    fun clipsCount(): Int {
        return goalCarouselItems.count { it is VideoCarouselItem.VideoItem }
    }

    override fun getItemCount(): Int {
        return goalCarouselItems.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = goalCarouselItems[position]
        // The when has no else branch, so a new VideoCarouselItem subtype must also be mapped here
        // before this compiles.
        return when (item) {
            is VideoCarouselItem.VideoItem -> ViewType.CLIP_LAYOUT.viewTypeId
            is VideoCarouselItem.MoreGoalClipsInfo -> ViewType.MORE_LAYOUT.viewTypeId
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = goalCarouselItems[position]

        // This compares against ordinals, while getItemViewType returns viewTypeId; the match
        // relies on each id equalling its ordinal (0 and 1).
        when (holder.itemViewType) {
            ViewType.CLIP_LAYOUT.ordinal -> {
                // If the entry does not fit the holder's type, the bind returns early and the
                // holder keeps whatever it last displayed.
                if (item !is VideoCarouselItem.VideoItem) return
                // DefaultClip and RecommendedClip share the generic layout; only GoalClip gets the
                // score panel and the two display flags.
                when (val clip = item.videoClip) {
                    is VideoClip.DefaultClip -> (holder as VideoClipViewHolder).bindVideoClip(clip, position)
                    is VideoClip.GoalClip -> (holder as VideoClipViewHolder).bindGoalClip(
                        clip,
                        item.showMatchDay,
                        showPlayerName,
                        position
                    )

                    is VideoClip.RecommendedClip -> (holder as VideoClipViewHolder).bindVideoClip(clip, position)
                }
            }

            ViewType.MORE_LAYOUT.ordinal -> {
                if (item !is VideoCarouselItem.MoreGoalClipsInfo) return
                (holder as MoreClipsViewHolder).bind(item.infoText)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (val type = ViewType.forId(viewType)) {
            ViewType.CLIP_LAYOUT -> {
                val binding = ItemGoalClipBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                VideoClipViewHolder(binding, listener)
            }

            ViewType.MORE_LAYOUT -> {
                val binding = ItemGoalClipMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                MoreClipsViewHolder(binding)
            }


            else -> throw AssertionError("Encountered unexpected view type: $type")
        }
    }

    private enum class ViewType(val viewTypeId: Int) {
        CLIP_LAYOUT(0),
        MORE_LAYOUT(1);

        companion object {
            /**
             * forId does a linear search over both constants and returns null for an unknown id
             * instead of throwing.
             */
            internal fun forId(id: Int): ViewType? = values().find { it.viewTypeId == id }
        }
    }

    class MoreClipsViewHolder(private val binding: ItemGoalClipMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(@StringRes moreGoalClipsText: Int) {
            with(binding) {
                // moreGoalClipsText must be a valid string resource id; it is resolved against the
                // holder's own context on each bind.
                tvMoreGoalClipsInfo.text = root.context.getString(moreGoalClipsText)
            }
        }
    }

    class VideoClipViewHolder(
        private val binding: ItemGoalClipBinding,
        private val listener: VideoListener,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, KoinComponent {

        /**
         * The action starts as a no-op, so a tap before the first bind does nothing. Each bind
         * replaces it, so recycling never fires a stale clip.
         */
        internal var onItemClick: () -> Unit = {}

        /**
         * Koin resolves the client lazily on first use, which is the first bind, where login state
         * decides whether the share button shows.
         */
        private val authClient: AuthClient by inject()

        init {
            // The listener is registered once per holder at creation, and onClick reads
            // onItemClick when the tap happens rather than when it is registered.
            itemView.setOnClickListener(this@VideoClipViewHolder)
        }

        fun bindGoalClip(
            goalClip: VideoClip.GoalClip,
            showMatchDay: Boolean,
            showPlayerName: Boolean,
            itemIndex: Int
        ) {
            with(binding) {
                val context = root.context

                // Holders are recycled between goal clips and other clips, so both binds set the
                // visibility of every section they share.
                layoutGoalData.isVisible = true
                ivPlayerImage.isVisible = true
                llVideoData.isVisible = false
                tvHeader.text = goalClip.matchdayLabel
                tvHeader.isVisible = showMatchDay
                ivVideoThumbnail.setImageUrl(goalClip.thumbNailUrl)
                bShare.isVisible = authClient.isLoggedIn()
                onItemClick = { onGoalClipClick(goalClip, itemIndex) }
                ivPlayerImage.setImageUrl(goalClip.playerImageUrl)
                tvDuration.text = goalClip.presentableDuration()
                // With showPlayerName off, the matchday label fills this field as well as the
                // header.
                tvPlayerName.text = if (showPlayerName)
                    goalClip.playerNames else goalClip.matchdayLabel
                tvMinuteOfPlay.text = goalClip.presentableMinuteOfPlay()
                ivAwayLogo.setImageUrl(goalClip.clubAwayLogo)
                ivHomeLogo.setImageUrl(goalClip.clubHomeLogo)
                // A null colour leaves the background as it was on this view. Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse.
                goalClip.clubAwayColor?.let { flAwayInfo.background = Color.parseColor(it).toBackgroundDrawable(context) }
                goalClip.clubHomeColor?.let { flHomeInfo.background = Color.parseColor(it).toBackgroundDrawable(context) }
                tvAwayScore.apply {
                    goalClip.clubAwayTextColor?.let { setTextColor(Color.parseColor(it)) }
                    text = goalClip.clubAwayScore.toString()
                }
                tvHomeScore.apply {
                    goalClip.clubHomeTextColor?.let { setTextColor(Color.parseColor(it)) }
                    text = goalClip.clubHomeScore.toString()
                }
                tvAwayTlc.apply {
                    goalClip.clubAwayTextColor?.let { setTextColor(Color.parseColor(it)) }
                    text = goalClip.clubAwayTlc
                }
                tvHomeTlc.apply {
                    goalClip.clubHomeTextColor?.let { setTextColor(Color.parseColor(it)) }
                    text = goalClip.clubHomeTlc
                }
                // The scoring side is shown at full opacity and the other side at half. For
                // example, when the away side scored, the home code and score get alpha 0.5.
                if (goalClip.isScoredByAway()) {
                    tvHomeTlc.alpha = 0.5f
                    tvHomeScore.alpha = 0.5f
                    tvAwayTlc.alpha = 1f
                    tvAwayScore.alpha = 1f
                } else {
                    tvHomeTlc.alpha = 1f
                    tvHomeScore.alpha = 1f
                    tvAwayTlc.alpha = 0.5f
                    tvAwayScore.alpha = 0.5f
                }

                // The label comes from the framework's own "share" string, looked up by name in
                // the system resources at each bind.
                bShare.contentDescription = context.getString(
                    Resources.getSystem().getIdentifier(
                        "share",
                        "string",
                        "android"
                    )
                )
                tvTitle.text = goalClip.title.enableEmojiSupport()
                // The title follows the same flag as the matchday header, so both show or hide
                // together.
                tvTitle.isVisible = showMatchDay

                // The share listener is reset on each bind so it captures the current clip.
                bShare.setOnClickListener { shareGoalClip(goalClip, it) }
            }
        }

        fun bindVideoClip(
            videoClip: VideoClip,
            itemIndex: Int
        ) {
            with(binding) {
                val context = root.context

                // This is the reverse of bindGoalClip: the goal panel, player image and header are
                // hidden, and the generic video data row is shown.
                layoutGoalData.isVisible = false
                ivPlayerImage.isVisible = false
                tvHeader.isVisible = false
                llVideoData.isVisible = true
                tvTitle.isVisible = true
                tvDuration.text = videoClip.presentableDuration()

                bShare.contentDescription = context.getString(
                    Resources.getSystem().getIdentifier(
                        "share",
                        "string",
                        "android"
                    )
                )
                tvTitle.text = videoClip.title.enableEmojiSupport()
                val sdf: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                // the clip date is given in seconds since the epoch
                tvDate.text = videoClip.date.toLongOrNull()?.let { sdf.format(Date(it * 1000L)) } ?: ""
                ivVideoThumbnail.setImageUrl(videoClip.thumbNailUrl)
                bShare.isVisible = authClient.isLoggedIn()

                bShare.setOnClickListener { shareVideoClip(videoClip, it) }

                // itemIndex is the adapter position at bind time. The full refresh in the setter
                // keeps it in step with the list.
                onItemClick = { onVideoClipClick(videoClip, itemIndex) }
            }
        }


        override fun onClick(v: View?) {
            onItemClick.invoke()
        }

        private fun onGoalClipClick(clip: VideoClip.GoalClip, index: Int) {
            // Both click paths send the same CAROUSEL trigger; only the clip type they accept
            // differs.
            listener.onVideoClipClick(
                mediaId = clip.mediaId,
                mediaPosition = index,
                triggerName = TriggerName.CAROUSEL
            )
        }

        private fun shareGoalClip(clip: VideoClip.GoalClip, view: View) {
            listener.onShareVideoClick(clip, mediaType = MediaType.GOAL_CLIP)
        }

        private fun shareVideoClip(clip: VideoClip, view: View) {
            // Clips bound through bindVideoClip are never GoalClip in this adapter, so the type
            // sent from here is SHORT.
            listener.onShareVideoClick(
                clip,
                mediaType = if (clip is VideoClip.GoalClip) MediaType.GOAL_CLIP else MediaType.SHORT
            )
        }

        private fun onVideoClipClick(clip: VideoClip, index: Int) {
            listener.onVideoClipClick(
                mediaId = clip.mediaId,
                mediaPosition = index,
                triggerName = TriggerName.CAROUSEL
            )
        }
    }
}
