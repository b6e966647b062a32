/*
 * Plays a DRM-protected live stream for one match in landscape immersive mode, switching between
 * the player and an error screen. When the view is created, the base class's exoPlayer is attached
 * to the PlayerView and this fragment registers as its listener. Then the view model's live stream
 * state is collected and the request for the match id is started. A successful state hands the
 * manifest URL, token and license server URL to the inherited DRM playback. Request errors and
 * player errors both end in showError, while reaching the ready state brings the player back and
 * records a start event.
 */
package com.ixlalia.videos.livestream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlalia.R
import com.ixlalia.Resource
import com.ixlalia.databinding.CustomLivePlayerUiBinding
import com.ixlalia.databinding.FragmentLiveStreamBinding
import com.ixlalia.util.enableImmersiveMode
import com.ixlalia.util.isInLandscapeMode
import com.ixlalia.util.requestLandscapeMode
import com.ixlalia.util.requestPortraitMode
import com.ixlalia.videos.ExoPlayerFragment
import com.ixlalia.videos.model.PlayoutResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveStreamFragment : ExoPlayerFragment(), Player.Listener {

    private var _binding: FragmentLiveStreamBinding? = null
    private var customUiBinding: CustomLivePlayerUiBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModel<LiveStreamViewModel>()
    private val args: LiveStreamFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Landscape is requested only when the activity is not already in landscape, so a
        // recreated fragment does not ask again.
        if (requireActivity().isInLandscapeMode.not()) {
            requireActivity().requestLandscapeMode()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveStreamBinding.inflate(layoutInflater, container, false)
        // The custom player UI binding is bound to the same root view, so its views are looked up
        // inside this fragment's layout.
        customUiBinding = CustomLivePlayerUiBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released when the fragment itself is destroyed, after which exoPlayer must
        // not be used; portrait mode is then requested with the nav controller and this
        // destination's id.
        exoPlayer.release()
        requireActivity().requestPortraitMode(findNavController(), R.id.liveStreamFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().enableImmersiveMode()
        setupPlayer()
        observeLiveStreamVideo()


    }

    private fun observeLiveStreamVideo() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops; collectLatest drops the handling of an older state once a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.liveStreamState.collectLatest {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            // Loading only changes when the buffering indicator may appear; it
                            // does not hide an error screen already shown.
                            binding.liveStreamVideoPlayer.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                        }
                        Resource.Status.ERROR -> {
                            showError(
                                LiveStreamException(
                                    "Error by getting playout payload",
                                    it.error
                                )
                            )
                        }
                        Resource.Status.SUCCESS -> {
                            (it.data)?.let { response ->
                                startDrmPlayback(
                                    playoutResponse = response,
                                    widevineLicenseServerUrl = viewModel.getWidevineLicenseServerUrl()
                                )
                            }
                        }
                    }
                }
            }

        }

        // The playout request runs once per view creation, using the match id from the navigation
        // arguments.
        viewModel.getLiveStream(args.matchId)

    }

    private fun setupPlayer() {
        // The toolbar starts hidden and afterwards follows the visibility of the player controls.
        showModalToolBar(false)
        binding.liveStreamVideoPlayer.apply {
            player = exoPlayer
            setControllerVisibilityListener(
                PlayerView.ControllerVisibilityListener { visibility ->
                    showModalToolBar(visibility == View.VISIBLE)
                }
            )
        }
        exoPlayer.addListener(this)
    }

    internal fun startDrmPlayback(playoutResponse: PlayoutResponse, widevineLicenseServerUrl: String) {
        playDrmMediaItem(
            playoutResponse.dashMpdUrl,
            playoutResponse.drmToken,
            widevineLicenseServerUrl
        )
    }

    /**
     * Hides the player, shows the error layout and the toolbar, and reports the wrapped error
     * through mainModel.
     */
    internal fun showError(error: LiveStreamException) {
        showModalToolBar(true)
        binding.liveStreamVideoPlayer.visibility = View.GONE
        binding.liveStreamErrorScreen.flGoalClipErrorScreen.visibility = View.VISIBLE
        mainModel.trackError(error)
    }

    private fun showPlayerAndHideError() {
        binding.liveStreamVideoPlayer.visibility = View.VISIBLE
        binding.liveStreamErrorScreen.flGoalClipErrorScreen.visibility = View.GONE
        showModalToolBar(false)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Each move into STATE_READY repeats this, so a retry that becomes ready again also tracks
        // another start event.
        if (playbackState == Player.STATE_READY) {
            showPlayerAndHideError()
            viewModel.trackLivestreamStartEvent(args.matchId, exoPlayer.playWhenReady)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Falling behind the live window is recovered by restarting playback instead of showing
        // the error screen.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            retryPlayback()
        } else {
            showError(
                LiveStreamException(
                    "Error during video playback",
                    error
                )
            )
        }
    }

    private fun retryPlayback() {
        showPlayerAndHideError()
        // Jumps to the window's default position, then prepare loads the media again after the
        // error.
        exoPlayer.seekToDefaultPosition()
        exoPlayer.prepare()
    }

    /**
     * Pairs a fixed message with the cause so that tracking receives both.
     */
    class LiveStreamException(message: String?, throwable: Throwable?) : Exception(message, throwable)

}
