/*
 * Plays clips from the playlist that AllVideosViewModel supplies, moving between them with
 * vertical flings. onViewCreated registers this fragment as the PlayerUi, attaches exoPlayer to
 * the view, sets the repeat mode, adds a player listener and playbackStatsListener, wires the
 * controls and then starts observing the playlist. A successful playlist is loaded into the
 * player, and errors show the error screen. onDestroy records the finished play before the player
 * is released.
 */
package com.ixlalia.videos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlalia.MediaType
import com.ixlalia.common.ViewState
import com.ixlalia.databinding.CustomShortsPlayerUiBinding
import com.ixlalia.databinding.FragmentShortsPlayerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.abs

/**
 * The shorts of a playlist, one at a time in portrait: a swipe up goes to the next short, a swipe
 * down back to the one before. With auto-play the next short follows when one ends, otherwise the
 * short repeats until the user swipes on.
 */
class ShortsPlayerFragment : ExoPlayerFragment(), PlayerUi {

    private val navArgs: ShortsPlayerFragmentArgs by navArgs()

    /**
     * The media ID is passed only when a single video is to be loaded, and null otherwise; the
     * clips array, when given, is passed as a list.
     */
    private val viewModel: AllVideosViewModel by viewModel {
        parametersOf(
            navArgs.playlistType,
            navArgs.playlistUrl,
            if (navArgs.loadSingleVideo) navArgs.mediaId else null,
            navArgs.videoClips?.toList()
        )
    }

    private var _binding: FragmentShortsPlayerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull
     * throws.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * Binds the custom controls to the same root view, so no second layout is inflated.
     */
    private lateinit var uiBinding: CustomShortsPlayerUiBinding

    /**
     * Only a Shorts playlist type can turn auto-play off; any other type gives true.
     */
    private val isAutoPlayEnabled: Boolean
        get() = (navArgs.playlistType as? PlaylistType.Shorts)?.isAutoPlayEnabled ?: true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShortsPlayerBinding.inflate(inflater, container, false)
        uiBinding = CustomShortsPlayerUiBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPlayerUi(this)
        binding.spvVideoPlayer.player = exoPlayer
        exoPlayer.repeatMode = if (isAutoPlayEnabled) Player.REPEAT_MODE_OFF else Player.REPEAT_MODE_ONE
        exoPlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // A transition to no item (null) leaves the current item unchanged.
                mediaItem?.let { updateCurrentMediaItem(it) }
            }

            override fun onPlayerError(error: PlaybackException) {
                showErrorScreen(true)
            }
        })
        exoPlayer.addAnalyticsListener(playbackStatsListener)
        setUpControls()
        observePlaylist()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // Runs before super.onDestroy and exoPlayer.release, so currentMediaItem and the view
        // model can still be read for the clip's duration.
        trackCurrentVideoPlayFinish(
            viewModel.getVideoClipDurationMillis(currentMediaItem?.mediaId),
            viewModel.deriveMediaType(navArgs.playlistType),
            navArgs.playlistUrl,
            navArgs.screenName,
            navArgs.triggerName,
            navArgs.mediaPosition,
            navArgs.sharedLinkUrl
        )
        super.onDestroy()
        exoPlayer.release()
    }

    override fun onVideoIndexIdAvailable(index: Int) {
        // Looks the clip up by the player's current media ID. The title is set only while a view
        // binding exists, but the load-more check runs even without a view.
        val clip = viewModel.getVideoClipById(exoPlayer.currentMediaItem?.mediaId)
        _binding?.let { uiBinding.tvTitle.text = clip?.title }
        if (viewModel.shouldLoadMore(clip?.mediaId)) viewModel.loadMoreClips()
    }

    override fun showErrorScreen(show: Boolean) {
        uiBinding.flGoalClipErrorScreen.root.isVisible = show
        uiBinding.exoPlayPause.isVisible = !show
    }

    private fun observePlaylist() {
        viewModel.playListLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Loading -> {}
                is ViewState.Error -> showErrorScreen(true)
                is ViewState.Success -> {
                    // A success without data, playlist or clips returns early and leaves the error
                    // screen as it was.
                    val clips = state.data?.playlist?.clips ?: return@observe
                    showErrorScreen(false)
                    loadPlaylist(clips)
                    playMediaItem(clips, navArgs.mediaId)
                }
            }
        }
    }

    /**
     * The touch listener passes events to the gesture detector without calling performClick, so
     * this lint warning is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpControls() {
        uiBinding.bBack.setOnClickListener { findNavController().popBackStack() }
        // The volume before muting is kept so that unmuting restores it: for example, 0.6 becomes
        // 0 on mute and 0.6 again on unmute.
        uiBinding.ibMute.setOnClickListener { view ->
            if (playerMuted) {
                exoPlayer.volume = volumeBeforeMute
                view.setBackgroundResource(com.ixlalia.ui.R.drawable.ic_mute_off)
            } else {
                volumeBeforeMute = exoPlayer.volume
                exoPlayer.volume = 0f
                view.setBackgroundResource(com.ixlalia.ui.R.drawable.ic_mute_on)
            }
            playerMuted = !playerMuted
        }
        uiBinding.ibShare.setOnClickListener {
            // Playback pauses even when no clip matches the current media ID; in that case nothing
            // is shared.
            exoPlayer.pause()
            viewModel.getVideoClipById(exoPlayer.currentMediaItem?.mediaId)?.let {
                onShareVideoClick(it, navArgs.screenName, MediaType.SHORT)
            }
        }
        val swipes = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A fling that is at least as horizontal as it is vertical is ignored. For
                // example, velocityX 300 and velocityY -900 is vertical and negative (an upward
                // swipe), so the next item plays; velocityY 900 goes to the previous one.
                if (abs(velocityY) <= abs(velocityX)) return false
                if (velocityY < 0) exoPlayer.seekToNextMediaItem() else exoPlayer.seekToPreviousMediaItem()
                return true
            }
        })
        // The detector's result is returned as whether the touch was consumed.
        binding.spvVideoPlayer.setOnTouchListener { _, event -> swipes.onTouchEvent(event) }
    }
}
