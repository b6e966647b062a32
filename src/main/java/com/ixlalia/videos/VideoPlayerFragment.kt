/*
 * Plays a playlist of video clips full screen in landscape, using the `exoPlayer` and tracking
 * helpers it inherits. When created in portrait it asks the activity for landscape, and it wires
 * up the player, buttons and playlist observer only once its view exists in landscape. Each
 * successful playlist state from the view model rebuilds the player's media items while keeping
 * the current clip and position. Player or playlist errors show an error overlay, and a later
 * transition or controller toggle clears it and prepares again. On destroy it reports playback
 * finish, unless this instance only forced the rotation, then releases the player and asks for
 * portrait.
 */
package com.ixlalia.videos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlalia.MediaType
import com.ixlalia.common.ViewState
import com.ixlalia.databinding.CustomVideoPlayerUiBinding
import com.ixlalia.databinding.FragmentVideoPlayerBinding
import com.ixlalia.util.enableImmersiveMode
import com.ixlalia.util.isInLandscapeMode
import com.ixlalia.util.requestLandscapeMode
import com.ixlalia.util.requestPortraitMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VideoPlayerFragment : ExoPlayerFragment(), PlayerUi {

    private val navArgs: VideoPlayerFragmentArgs by navArgs()

    /**
     * A media id is passed only when `loadSingleVideo` is set, and the fourth argument is always
     * null.
     */
    private val viewModel: AllVideosViewModel by viewModel {
        parametersOf(
            navArgs.playlistType,
            navArgs.playlistUrl,
            if (navArgs.loadSingleVideo) navArgs.mediaId else null,
            null
        )
    }

    private lateinit var binding: FragmentVideoPlayerBinding
    private lateinit var uiBinding: CustomVideoPlayerUiBinding

    // Set when this instance forced the switch to landscape and is about to be recreated.
    private var landscapeRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Besides requesting landscape, this marks the instance so that `onDestroy` skips finish
        // tracking for it.
        if (!requireActivity().isInLandscapeMode) {
            landscapeRequested = true
            requireActivity().requestLandscapeMode()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoPlayerBinding.inflate(layoutInflater, container, false)
        // The custom controller views are bound on the same root view, so they are looked up
        // inside this fragment's layout.
        uiBinding = CustomVideoPlayerUiBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In portrait nothing is set up, so a view created before the rotation leaves the player
        // unwired.
        if (isInLandscapeMode()) {
            initPlayer()
            setupButtons()
            observePlaylist()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDestroy() {
        // The clip duration is looked up by the current media id, which is null when nothing is
        // loaded.
        if (!landscapeRequested) {
            trackCurrentVideoPlayFinish(
                viewModel.getVideoClipDurationMillis(currentMediaItem?.mediaId),
                viewModel.deriveMediaType(navArgs.playlistType),
                navArgs.playlistUrl,
                navArgs.screenName,
                navArgs.triggerName,
                navArgs.mediaPosition,
                navArgs.sharedLinkUrl
            )
        }
        super.onDestroy()
        // The player is released after the superclass teardown, and portrait is then requested
        // with this fragment's destination id.
        exoPlayer.release()
        requireActivity().requestPortraitMode(
            findNavController(),
            com.ixlalia.R.id.videoPlayerFragment
        )
    }

    /**
     * When the view model reports that the current clip calls for more, `loadMoreClips` runs, and
     * its next Success state reaches `observePlaylist`, which rebuilds the list.
     */
    override fun onVideoIndexIdAvailable(index: Int) {
        val videoId = exoPlayer.currentMediaItem?.mediaId
        val shouldLoadMore = viewModel.shouldLoadMore(videoId)
        if (shouldLoadMore) viewModel.loadMoreClips()
    }

    override fun showErrorScreen(show: Boolean) {
        uiBinding.flGoalClipErrorScreen.root.isVisible = show
        // `isInvisible` hides the controls but keeps their layout space, so the error overlay does
        // not shift them.
        uiBinding.exoPlayPause.isInvisible = show
        uiBinding.exoRewWithAmount.isInvisible = show
        uiBinding.exoFfwdWithAmount.isInvisible = show
    }

    private fun initPlayer() {
        setPlayerUi(this)
        binding.spvVideoPlayer.player = exoPlayer
        binding.spvVideoPlayer.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                if (isErrorScreenVisible) {
                    // Toggling the controls while the error overlay shows retries playback by
                    // preparing again.
                    exoPlayer.prepare()
                }
                showModalToolBar(visibility == View.VISIBLE)
            }
        )
        exoPlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                handleMediaItemChange(mediaItem)

                // Moving to another item clears a shown error and prepares again, so the new item
                // gets loaded.
                if (isErrorScreenVisible) {
                    showErrorScreen(false)
                    exoPlayer.prepare()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                showErrorScreen(true)
            }
        })
        exoPlayer.addAnalyticsListener(playbackStatsListener)
    }

    private fun observePlaylist() {
        viewModel.playListLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Error -> {
                    exoPlayer.clearMediaItems()
                    showErrorScreen(true)
                }
                is ViewState.Loading -> {}
                is ViewState.Success -> {
                    showErrorScreen(false)

                    // The id and position are read before `clearMediaItems` resets them. For
                    // example, clip "b" at 12000 ms is reloaded with `playMediaItem(clips, "b")`
                    // and then seeks to 12000 only if the player actually landed on "b". On the
                    // first load the id is null, so `navArgs.mediaId` is used and no seek happens.
                    val resumeId = exoPlayer.currentMediaItem?.mediaId
                    val resumePosition = exoPlayer.currentPosition
                    exoPlayer.clearMediaItems()

                    // A null data or playlist loads an empty list.
                    val clips = state.data?.playlist?.clips ?: emptyList()
                    loadPlaylist(clips)

                    if (isInLandscapeMode()) {
                        playMediaItem(clips, resumeId ?: navArgs.mediaId)
                        if (resumeId != null && exoPlayer.currentMediaItem?.mediaId == resumeId) exoPlayer.seekTo(resumePosition)
                    }

                    updateNavButtons()
                }
            }
        }
    }

    /**
     * The overlay's own visibility serves as the error flag, so `showErrorScreen` is its only
     * setter.
     */
    private val isErrorScreenVisible: Boolean
        get() = uiBinding.flGoalClipErrorScreen.root.isVisible

    private fun handleMediaItemChange(mediaItem: MediaItem?) {
        mediaItem?.let { updateCurrentMediaItem(it) }
        updateNavButtons()
        ensurePlaying()
    }

    private fun ensurePlaying() {
        // `play()` is called only when the player is not already set to play.
        if (!exoPlayer.playWhenReady) {
            exoPlayer.play()
        }
    }

    private fun setupButtons() {
        requireActivity().enableImmersiveMode()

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
            // The player pauses before sharing, and sharing happens only if the current clip is
            // found in the view model.
            exoPlayer.pause()
            val videoClip = viewModel.getVideoClipById(exoPlayer.currentMediaItem?.mediaId)
            videoClip?.let {
                super.onShareVideoClick(it, "All Videos", MediaType.GOAL_CLIP)
            }
        }
    }

    private fun updateNavButtons() {
        // These buttons also use `isInvisible`, so they keep their slots when no next or previous
        // item exists.
        uiBinding.exoNext.isInvisible = !exoPlayer.hasNextMediaItem()
        uiBinding.exoPrev.isInvisible = !exoPlayer.hasPreviousMediaItem()
    }
}
