/*
 * Hosts the video hub screen and shows one of three things: the playlist list, an empty state or a
 * login prompt. It observes VideoHubViewModel state and passes user actions to the view model or
 * the base fragment. Loads start from view creation for logged-in users, from competition changes
 * and from the retry hook, all with refresh false; the swipe gesture passes true. The
 * ScrollStateHolder made in onCreate is shared with the adapter and written back in
 * onSaveInstanceState. Clip, share and tracking callbacks substitute this screen's own name.
 */
package com.ixlalia.videos.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MediaType
import com.ixlalia.TriggerName
import com.ixlalia.databinding.FragmentVideoHubBinding
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.home.VideoClip
import com.ixlalia.ui.R
import com.ixlalia.videos.PlaylistType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class VideoHubFragment : DFLFragment(), KoinComponent {

    private var _binding: FragmentVideoHubBinding? = null

    /**
     * Throws when read before onCreateView has set _binding.
     */
    private val binding get() = requireNotNull(_binding)
    private var scrollStateHolder: ScrollStateHolder? = null
    private val viewModel: VideoHubViewModel by viewModel()
    /**
     * Lazy, so it is built on first use in onViewCreated, after onCreate has set
     * scrollStateHolder. The same instance is then reused whenever the view is recreated.
     */
    private val adapter: VideoHubAdapter by lazy { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation, and the holder receives it as it is.
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoHubBinding.inflate(layoutInflater)
        return embedLayout(binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-lifetime adapter from the RecyclerView that is being destroyed.
        binding.rvVideoHub.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.setUpCompetitionSwitch()
        onRetryDo { reloadPlaylist() }
        setUpWithViewStateProvider(viewModel)
        // Each competition value received triggers a plain reload; the competition itself is not
        // passed on.
        viewModel.getCurrentCompetition().observe(viewLifecycleOwner,
            Observer { reloadOnCompetitionChange(it) })

        setUpRefresh()

        observeViewState()

        with(binding.rvVideoHub) {
            adapter = this@VideoHubFragment.adapter
            addItemDecoration(VideoHubMarginDecoration(context))
        }

        super.onViewCreated(view, savedInstanceState)

        // Logged-out users get the login prompt and no playlist load. For logged-in users, both
        // overlays are hidden before loading.
        if (!mainModel.isUserLoggedIn()) {
            viewModel.showLoginRequired()
            showLoginRequired()
        } else {
            binding.layoutEmptyState.isVisible = false
            binding.llLoginRequired.isVisible = false
            viewModel.loadPlaylist(false)
        }
    }

    private fun observeViewState() {
        viewModel.observableViewState.observe(viewLifecycleOwner) { state -> renderState(state) }
    }

    private fun renderState(state: VideoHubViewState) {
        // A null isRefreshing counts as not refreshing.
        binding.swipeToRefresh.isRefreshing = state.isRefreshing ?: false

        // The list is shown only when at least one playlist contains clips
        when {
            // For example, two playlists that both have empty clip lists fall to the else branch
            // and show the empty state, as does an empty cell list.
            state.videoHubItemCells.isNotEmpty() &&
                state.videoHubItemCells.any { it.playlist.clips.isNotEmpty() } -> {
                binding.layoutEmptyState.isVisible = false
                binding.rvVideoHub.isVisible = true
                adapter.playlistsItems = state.videoHubItemCells
                adapter.notifyDataSetChanged()
            }
            else -> {
                binding.layoutEmptyState.isVisible = true
                binding.rvVideoHub.isVisible = false
            }
        }
    }

    private fun reloadPlaylist() {
        viewModel.loadPlaylist(false)
    }

    override fun onVideoClipClick(
        playlistType: PlaylistType?,
        mediaId: String,
        playlistUrl: String?,
        loadSingleVideo: Boolean,
        screenName: String?,
        mediaPosition: Int,
        triggerName: TriggerName,
        sharedLinkUrl: String?
    ) {
        // Replaces the caller's playlistUrl with the one the view model finds for this mediaId,
        // and the caller's screen name with SCREEN_NAME.
        super.onVideoClipClick(
            playlistType,
            mediaId,
            viewModel.getPlayListForVideoUrl(mediaId),
            loadSingleVideo,
            SCREEN_NAME,
            mediaPosition,
            triggerName,
            sharedLinkUrl
        )
    }

    override fun onShareVideoClick(
        videoClip: VideoClip,
        screenName: String?,
        mediaType: MediaType
    ) {
        // Passes SCREEN_NAME instead of the screen name it was given.
        super.onShareVideoClick(videoClip, SCREEN_NAME, mediaType)
    }

    private fun reloadOnCompetitionChange(competition: DFLApplication.Companion.Competitions) {
        viewModel.loadPlaylist(false)
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(SCREEN_NAME)
    }

    private fun createAdapter(): VideoHubAdapter {
        // requireNotNull throws if the adapter is first used before onCreate has run.
        return VideoHubAdapter(this@VideoHubFragment, requireNotNull(scrollStateHolder))
    }

    private fun setUpRefresh() {
        binding.swipeToRefresh.setOnRefreshListener { refreshPlaylist() }
    }

    private fun refreshPlaylist() {
        // Only the swipe gesture loads with true; every other load path here passes false.
        viewModel.loadPlaylist(true)
    }

    private fun showLoginRequired() {
        binding.llLoginRequired.isVisible = true
        binding.layoutButtons.tvButtonLogin.text = getString(R.string.global_login_button)
        // The listeners are set each time the prompt is shown, replacing any earlier ones on these
        // views.
        binding.layoutButtons.tvButtonLogin.setOnClickListener { onLoginClick() }
        binding.layoutButtons.tvButtonSignup.text =
            getString(R.string.global_registration_button)
        binding.layoutButtons.tvButtonSignup.setOnClickListener { onSignupClick() }
        binding.llLoginExplanation.setOnClickListener { onLoginExplanationClick() }
    }

    private fun onLoginExplanationClick() {
        openLoginWall(SCREEN_NAME)
    }

    private fun onLoginClick() {
        openLoginSelection()
    }

    private fun onSignupClick() {
        openSignupSelection()
    }

    override fun onAllVideosClick(
        playlistType: PlaylistType,
        playlistUrl: String,
        title: String,
        titleFiltered: String?,
        screenName: String
    ) {
        // Logged-out users are sent to the login wall instead of the full playlist.
        if (!mainModel.isUserLoggedIn()) {
            openLoginWall(SCREEN_NAME)
        } else {
            super.onAllVideosClick(playlistType, playlistUrl, title, titleFiltered, screenName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the scroll positions into the same bundle that onCreate later hands to a new
        // holder.
        scrollStateHolder?.onSaveInstanceState(outState)
    }

    override fun onBottomNavItemReselected() {
        // Reselecting the bottom navigation tab scrolls the hub back to the first playlist.
        binding.rvVideoHub.smoothScrollToPosition(0)
    }

    companion object {
        const val SCREEN_NAME = "Video Hub"
    }
}
