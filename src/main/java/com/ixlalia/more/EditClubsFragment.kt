/*
 * Lets the user toggle favorite clubs in a three-column grid and save the choice. onAttach builds
 * the view model from the club repository and the store. onViewCreated observes its state,
 * pre-marks items whose ids are already in selectedClubIds, and installs a fresh adapter whenever
 * the list is non-empty. Each tap flips an item's selected flag and its id in selectedClubIds,
 * then refreshes the accept button. Accepting writes ids, tracking names and logos to the store,
 * reports them to the tracker and push subscriptions, commits the store and clears the pending
 * flag.
 */
package com.ixlalia.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlalia.BaseFragment
import com.ixlalia.DFLApplication
import com.ixlalia.Logger
import com.ixlalia.R
import com.ixlalia.ClubViewModelFactory
import com.ixlalia.databinding.EditClubsBinding
import com.ixlalia.onboarding.ClubSelectionAdapter
import com.ixlalia.onboarding.ClubSpacingDecoration
import com.ixlalia.persistence.ClubSelectionStore
import org.koin.android.ext.android.get

class EditClubsFragment : BaseFragment(), ClubSelectionAdapter.ClubSelectionListener {

    private lateinit var viewModel: EditClubsViewModel

    private var binding: EditClubsBinding? = null

    /**
     * Resolved from the Koin container on first use, which happens in onAttach when the view model
     * factory is built.
     */
    private val clubStore: ClubSelectionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Replaced with a new instance each time a non-empty club list is observed.
     */
    lateinit var adapter: ClubSelectionAdapter

    /**
     * Keeps the accept button hidden while no club is selected and the user
     * has not interacted with the selection yet.
     */
    private var userDidNotInteractWithScreen = true

    /**
     * Throws IllegalArgumentException if called before onCreateView has set binding.
     */
    private fun requireBinding(): EditClubsBinding = requireNotNull(binding)

    /**
     * Derives the ids, the names and the logo map from the same selectedClubs list, so the ids and
     * names keep the same order.
     */
    private fun saveSelection() {
        val selectedClubs = viewModel.selectedClubs
        val ids = selectedClubs.map { it.id }
        val names = selectedClubs.map { it.trackingName }
        // Keyed by club id; if an id appears twice, the later logo wins.
        val values = selectedClubs.map { it.id to it.logo }.toMap()

        clubStore.storeClubIds(ids)
        clubStore.storeClubTrackingNames(names)
        clubStore.storeClubLogos(values)
        requireNotNull(DFLApplication.instance.tracker).setFavoriteClubs(names)
        selectedClubs.forEach {
            // One tracking call per selected club, each flagged true and tagged with the same
            // screen name.
            requireNotNull(DFLApplication.instance.tracker).trackFavoriteClub(true, it, "FavoriteClubSelection")
        }

        requireNotNull(DFLApplication.instance.pushManager).subscribeToClubs(ids)
    }

    /**
     * Picks the label by count: 0 uses the no-club text, 1 the singular format, and more the
     * plural format, e.g. 3 selected clubs format 3 into the plural label.
     */
    private fun updateAcceptButton() {
        requireBinding().acceptButton.let {
            val n = viewModel.selectedClubIds.size
            if (n == 0) {
                it.text = it.resources.getText(R.string.favoriteClubSelection_acceptChoice_no_club_label)
                it.visibility = if (userDidNotInteractWithScreen) View.GONE else View.VISIBLE
            } else if (n == 1) {
                it.text = String.format(it.resources.getText(R.string.favoriteClubSelection_acceptChoice_singular_label).toString(), 1)
                it.visibility = View.VISIBLE
            } else {
                it.text = String.format(it.resources.getText(R.string.favoriteClubSelection_acceptChoice_label).toString(), viewModel.selectedClubIds.size)
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
            this,
            ClubViewModelFactory(
                requireNotNull(requireApplicationContract().clubRepository),
                clubStore
            )
        )[EditClubsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditClubsBinding.inflate(inflater)
        return super.createContentView(requireBinding(), inflater, container)
    }

    /**
     * Rows whose club is null are ignored; otherwise the item's selected flag and the id set are
     * kept in step.
     */
    override fun onItemClicked(position: Int) {
        (adapter.items[position] as ClubSelectionAdapter.ClubItem).club?.let { club ->
            if (viewModel.selectedClubIds.contains(club.id)) {
                Logger.info("EditClubsFragment", "unselected club " + club.name)
                (adapter.items[position] as ClubSelectionAdapter.ClubItem).selected = false
                viewModel.selectedClubIds.remove(club.id)
            } else {
                Logger.info("EditClubsFragment", "selected club " + club.name)
                viewModel.selectedClubIds.add(club.id)
                (adapter.items[position] as ClubSelectionAdapter.ClubItem).selected = true
            }
            adapter.o(position)
            // Set before updateAcceptButton, so deselecting back to zero shows the no-club label
            // instead of hiding the button.
            userDidNotInteractWithScreen = false
            updateAcceptButton()
        }
    }

    private fun onAcceptClicked(v: View) {
        saveSelection()
        // Called only after saveSelection has written ids, names and logos to the store.
        clubStore.saveChanges()
        clubStore.setClubSelectionPending(false)
        userDidNotInteractWithScreen = false
        findNavController().V()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.debug("EditClubsFragment", "Persisted clubs are: ${clubStore.storedClubIds} / ${clubStore.storedClubNames}")

        requireBinding().acceptButton.setOnClickListener { onAcceptClicked(it) }

        observeViewModelState(viewModel)
        val clubsData = viewModel.state
        clubsData.observe(viewLifecycleOwner) { clubs ->
            if (clubs.clubItems.isNotEmpty()) {
                clubs.clubItems.forEach {
                    val id = it.club?.id
                    // Re-applies earlier picks, so a newly observed state keeps the user's
                    // selection.
                    if (viewModel.selectedClubIds.contains(id)) {
                        it.selected = true
                    }
                }
                adapter = ClubSelectionAdapter(clubs.clubItems, this)

                requireBinding().clubList.adapter = adapter
            }
        }

        val lm = GridLayoutManager(O0(), 3)
        // Header rows span all 3 columns; club items and any other type take 1, giving three clubs
        // per row.
        lm.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter.getItemViewType(position)
                return when (viewType) {
                    ClubSelectionAdapter.ClubItemType.ITEM.ordinal -> 1
                    ClubSelectionAdapter.ClubItemType.SELECTION_HEADER.ordinal -> 3
                    else -> 1
                }
            }
        })

        requireBinding().clubList.setLayoutManager(lm)
        val offsetPx = resources.getDimensionPixelSize(R.dimen.clubSelectionSpacing)
        requireBinding().clubList.addItemDecoration(ClubSpacingDecoration(offsetPx))

        // Retry reloads the clubs using the store's club list key.
        setOnReloadListener {
            viewModel.loadClubs(clubStore.clubListKey)
        }
    }

}
