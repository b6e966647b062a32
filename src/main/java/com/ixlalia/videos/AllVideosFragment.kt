/*
 * Shows one playlist's clips. The navigation arguments pick the playlist for the view model, whose
 * LiveData feeds render; render toggles spinner, empty state, filter button and title, then hands
 * the clips to the adapter. The filter button, pull-to-refresh and reaching the list's end each
 * call the view model, and the result comes back through the same LiveData. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.ixlalia.videos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MediaType
import com.ixlalia.TriggerName
import com.ixlalia.common.ViewState
import com.ixlalia.databinding.FragmentAllVideosBinding
import com.ixlalia.databinding.ItemShortsVideoListBinding
import com.ixlalia.databinding.ItemVideoClipBinding
import com.ixlalia.home.VideoClip
import com.ixlalia.ui.view.util.setImageUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All clips of one playlist in a vertical list (shorts in two columns). Goal clips of the competition
 * can be narrowed to the clubs the user follows with the filter button; the next page is loaded when
 * the end of the list comes into view.
 */
class AllVideosFragment : DFLFragment() {

    private val navArgs: AllVideosFragmentArgs by navArgs()

    /**
     * The view model gets this screen's playlist type and URL, so each fragment instance loads the
     * playlist it was opened for.
     */
    private val viewModel: AllVideosViewModel by viewModel {
        parametersOf(navArgs.playlistType, navArgs.playlistUrl, null, null)
    }

    private var _binding: FragmentAllVideosBinding? = null
    /**
     * requireNotNull throws when the view is gone, so binding may only be read while the view
     * exists.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Decides both the layout manager (grid or list) and the row layout of the adapter.
     */
    private val isShorts: Boolean
        get() = viewModel.deriveMediaType(navArgs.playlistType) == MediaType.SHORT

    /**
     * Lazy and held by the fragment, not the view: a recreated view gets the same adapter back
     * with the clips it already had.
     */
    private val adapter by lazy { ClipsAdapter(isShorts) { clip, position -> openClip(clip, position) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAllVideosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvToolbarTitle.text = navArgs.title
        binding.tbButtons.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.tbButtons.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.bFilterFavoriteClubs.setOnClickListener { viewModel.toggleClubFilter() }
        binding.srlReload.setOnRefreshListener { viewModel.refresh() }
        with(binding.rvVideos) {
            layoutManager = if (isShorts) GridLayoutManager(context, SHORTS_COLUMNS) else LinearLayoutManager(context)
            adapter = this@AllVideosFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the last row is fully shown; this fires
                    // on every scroll event at the end, and also after a layout, so a list too
                    // short to fill the screen asks for the next page as well.
                    if (!recyclerView.canScrollVertically(1)) viewModel.loadMoreClips()
                }
            })
        }
        // Observing with the view's lifecycle stops delivery at onDestroyView, so render never
        // meets a null binding.
        viewModel.playListLiveData.observe(viewLifecycleOwner) { render(it) }
        // Without a tracking manager the screen view is not tracked.
        DFLApplication.instance.trackingManager?.let { trackScreen(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached to drop its link to the old
        // RecyclerView.
        binding.rvVideos.adapter = null
        _binding = null
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(navArgs.screenName)
    }

    private fun render(state: ViewState<AllVideosViewState>) {
        val data = state.dataOrNull()
        // The spinner shows only for a load without data; a refresh or next page that still
        // carries data keeps the list on screen.
        binding.pbLoadingIndicator.isVisible = state is ViewState.Loading && data == null
        // Any settled state, success or error, ends the pull-to-refresh animation.
        if (state !is ViewState.Loading) binding.srlReload.isRefreshing = false
        when (state) {
            is ViewState.Loading -> {}
            is ViewState.Error -> {
                // An error hides the list, even one loaded earlier, and shows the empty state
                // instead.
                binding.llEmptyState.isVisible = true
                binding.rvVideos.isVisible = false
            }
            is ViewState.Success -> {
                // an empty success only announces that the same playlist comes again
                data ?: return
                binding.llEmptyState.isVisible = false
                binding.rvVideos.isVisible = true
                binding.bFilterFavoriteClubs.isVisible = data.showFilterButton
                binding.bFilterFavoriteClubs.isSelected = data.isFilterButtonApplied
                // The filtered title is used only with the filter on and a real argument: with the
                // filter on and titleFiltered equal to "null", the plain title shows.
                binding.tvToolbarTitle.text = navArgs.titleFiltered
                    ?.takeIf { data.isFilterButtonApplied && it != NULL_ARGUMENT }
                    ?: navArgs.title
                // Replacing the list rebinds every row through the setter.
                adapter.clips = data.playlist.clips
            }
        }
    }

    private fun openClip(clip: VideoClip, position: Int) {
        onVideoClipClick(
            playlistType = navArgs.playlistType,
            mediaId = clip.mediaId,
            playlistUrl = navArgs.playlistUrl,
            screenName = navArgs.screenName,
            mediaPosition = position,
            triggerName = TriggerName.LIST,
        )
    }

    /** Clips as list rows (title, date, duration) or, for shorts, as portrait thumbnails with their title. */
    @SuppressLint("NotifyDataSetChanged")
    private class ClipsAdapter(
        private val shorts: Boolean,
        private val onClick: (VideoClip, Int) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Each new list redraws all rows; there is no diffing, so scroll position is kept only as
         * far as rows stay in place.
         */
        var clips: List<VideoClip> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = clips.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (shorts) {
                ItemShortsVideoListBinding.inflate(inflater, parent, false).root
            } else {
                ItemVideoClipBinding.inflate(inflater, parent, false).root
            }
            // The holder keeps no views; onBindViewHolder binds the item layout again each time.
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val clip = clips[position]
            if (shorts) {
                val binding = ItemShortsVideoListBinding.bind(holder.itemView)
                binding.ivShortsThumbnail.setImageUrl(clip.thumbNailUrl)
                binding.tvShortsDescription.text = clip.title
            } else {
                val binding = ItemVideoClipBinding.bind(holder.itemView)
                binding.ivThumbnail.setImageUrl(clip.thumbNailUrl)
                binding.tvTitle.text = clip.title
                binding.tvDuration.text = clip.presentableDuration()
                // seconds since the epoch, shown as the hub carousels show it
                binding.tvDate.text = clip.date.toLongOrNull()?.let { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it * 1000L)) } ?: ""
                // For other clips every goal field is set to null and the goal block hidden, which
                // clears values left in a recycled row.
                val goal = clip as? VideoClip.GoalClip
                binding.goalLayout.isVisible = goal != null
                binding.tvHeader.isVisible = goal?.matchdayLabel != null
                binding.tvHeader.text = goal?.matchdayLabel
                binding.tvPlayerName.text = goal?.playerNames
                binding.tvMinuteOfPlay.text = goal?.presentableMinuteOfPlay()
                binding.tvHomeTlc.text = goal?.clubHomeTlc
                binding.tvAwayTlc.text = goal?.clubAwayTlc
                binding.tvHomeScore.text = goal?.clubHomeScore?.toString()
                binding.tvAwayScore.text = goal?.clubAwayScore?.toString()
                binding.ivHomeLogo.setImageUrl(goal?.clubHomeLogo)
                binding.ivAwayLogo.setImageUrl(goal?.clubAwayLogo)
            }
            // The position is read at click time, so it follows rows that moved since binding;
            // during a removal it can be RecyclerView.NO_POSITION (-1).
            holder.itemView.setOnClickListener { onClick(clip, holder.bindingAdapterPosition) }
        }
    }

    private companion object {
        const val SHORTS_COLUMNS = 2

        // Safe Args' default of the nullable string arguments
        const val NULL_ARGUMENT = "null"
    }
}
