/*
 * Lets the user pick favourite clubs from a three-column grid during onboarding, then saves the
 * choice and moves on. The ViewModel holds the list of selected clubs. onClubToggled changes that
 * list and the matching adapter item together, and the accept button's label follows the list's
 * size. Both the accept button and a skip event from the session manager save the selection
 * through applySelectedClubs, clear the stored pending selection, mark onboarding as no longer
 * pending and call navigateNext. onAttach must create the ViewModel before onViewCreated reads it.
 */
package com.ixlalia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlalia.BaseFragment
import com.ixlalia.ClubSelectionViewModelFactory
import com.ixlalia.DFLApplication
import com.ixlalia.LoadResult
import com.ixlalia.Logger
import com.ixlalia.R
import com.ixlalia.TrackingManager
import com.ixlalia.databinding.ClubSelectionBinding
import com.ixlalia.model.club.Club
import com.ixlalia.persistence.ClubSelectionStore
import com.ixlalia.util.NavigationHelper
import org.koin.android.ext.android.inject

/**
 * Club selection screen during onboarding.
 */
class ClubSelectionFragment : BaseFragment(), ClubSelectionAdapter.ClubSelectionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws when called
     * outside that window.
     */
    private var _binding: ClubSelectionBinding? = null

    private val binding get() = requireNotNull(_binding)

    /**
     * The same injected store is handed to the ViewModel factory and written directly here, so
     * both work on one saved state.
     */
    private val cache: ClubSelectionStore by inject()

    override fun trackScreen(trackingManager: TrackingManager, fragmentType: FragmentType) {
        trackingManager.logScreen("Onboarding/Select club", fragmentType, false)
    }

    /**
     * Assigned only when the clubs LiveData emits something other than a successful empty list, so
     * the skip handler checks isInitialized before using it.
     */
    lateinit var adapter: ClubSelectionAdapter

    private lateinit var viewModel: ClubSelectionViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireNotNull throws if the session manager has no club repository at attach time.
        viewModel = ViewModelProvider(
            this,
            ClubSelectionViewModelFactory(
                requireNotNull(sessionManager().clubRepository()),
                cache
            )
        ).get(ClubSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ClubSelectionBinding.inflate(inflater, container, false)
        return createRootView(binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Saves ids, slugs as names, and an id-to-logo map. For example, clubs a and b give ids [a,
     * b], names [slugA, slugB] and logos {a→urlA, b→urlB}; associate keeps the last logo for a
     * duplicate id. An empty list saves empty collections and sends an empty id list to the push
     * manager.
     */
    private fun applySelectedClubs(clubs: List<Club>) {
        val clubIds: List<String> = clubs.map { it.id }
        val clubNames = clubs.map { it.slug }
        val clubLogos = clubs.associate { it.id to it.logoUrl }
        cache.apply {
            saveClubIds(clubIds)
            saveClubNames(clubNames)
            saveClubLogos(clubLogos)
        }

        val trackingManager = requireNotNull(DFLApplication.appComponent().trackingManager())
        trackingManager.storeClubNames(clubNames)
        // Sends one favourite event per club, each tagged "FavoriteClubSelection".
        for (club in clubs) {
            requireNotNull(DFLApplication.appComponent().trackingManager())
                .trackClubFavorite(true, club, "FavoriteClubSelection")

        }

        val pushManager = requireNotNull(DFLApplication.appComponent().pushManager())
        pushManager.updateClubs(clubIds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saves the selection first, then clears the pending selection and the onboarding flag,
        // and navigates last.
        binding.acceptButton.setOnClickListener {
            applySelectedClubs(viewModel.selectedClubs)
            cache.clearSelection()
            cache.setOnboardingPending(false)
            navigateNext()
        }

        bindViewModel(viewModel)

        // Only a true value acts; null and false emissions are ignored.
        sessionManager().skipEvents().observe(viewLifecycleOwner) { skip ->
            if (skip == true) {
                // Empties the ViewModel list so it matches the empty selection saved on the next
                // line.
                viewModel.selectedClubs.clear()
                applySelectedClubs(emptyList())
                cache.clearSelection()
                cache.setOnboardingPending(false)
                DFLApplication.appComponent().trackingManager()?.logEvent(
                    action = "Skip club onboarding", label = "Button"
                )
                if (::adapter.isInitialized) {
                    // Clears every item's selected flag and redraws the whole list, because any
                    // item may have been selected.
                    adapter.items.forEach {
                        (it as ClubSelectionAdapter.ClubItem).selected = false
                    }
                    adapter.notifyDataSetChanged()
                }
                navigateNext()
            }
        }
        // The emitted value is ignored, so any emission, including false, triggers navigation.
        viewModel.navigateSignal.observe(viewLifecycleOwner) {
            navigateNext()
        }
        // A successful but empty club list skips the screen through navigateSignal. Any other
        // state or data builds a new adapter from clubs.data on each emission.
        viewModel.clubs.observe(viewLifecycleOwner) { clubs ->
            if (
                clubs.state == LoadResult.ResourceStatus.SUCCESS && clubs.data.isEmpty()
            ) {
                viewModel.navigateSignal.value = true
            } else {
                adapter = ClubSelectionAdapter(clubs.data, this@ClubSelectionFragment)
                binding.clubList.adapter = adapter
            }
        }

        val spanCount = 3

        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.clubList.layoutManager = layoutManager

        // Section headers span the full row, club items take one cell
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Only SELECTION_HEADER returns spanCount. Every other type, including unknown ones,
            // takes one cell, so with spanCount 3 three club items share a row.
            override fun getSpanSize(position: Int): Int {
                val itemType = adapter.getItemViewType(position)
                return if (itemType == ClubSelectionAdapter.ClubItemType.ITEM.ordinal) {
                    1
                } else if (itemType == ClubSelectionAdapter.ClubItemType.SELECTION_HEADER.ordinal) {
                    spanCount
                } else {
                    1
                }
            }
        }

        // A decoration is added on each onViewCreated. The recreated view has a new binding and
        // RecyclerView, so decorations do not build up.
        val spacing = resources.getDimensionPixelSize(R.dimen.clubSelectionSpacing)
        val decoration = ClubSpacingDecoration(spacing)
        binding.clubList.addItemDecoration(decoration)
    }

    /**
     * When a login is needed, the tutorial is not marked complete here and the user goes to the
     * login prompt. Otherwise the tutorial is marked complete and tracked, then app launch
     * finishes.
     */
    private fun navigateNext() {
        val needsLogin = sessionManager().needsLogin()

        if (needsLogin) {
            NavigationHelper.navigate(
                NavHostFragment.findNavController(this),
                R.id.action_club_selection_to_onboarding_login_prompt
            )
        } else if (!needsLogin) {
            DFLApplication.appComponent().setTutorialComplete(true)
            DFLApplication.appComponent().trackingManager()?.track("tutorial_complete")
            NavigationHelper.navigate(
                NavHostFragment.findNavController(this), R.id.finish_app_launch
            )
        }
    }

    /**
     * With 0 selected the button is hidden. With 1 the singular string is formatted with 1. Any
     * larger count fills the plural string, so 4 selected gives format(label, 4).
     */
    private fun updateAcceptButton() {
        when (viewModel.selectedClubs.size) {
            0 -> {
                resources.getText(R.string.favoriteClubSelection_acceptChoice_no_club_label)
                binding.acceptButton.visibility = View.GONE
            }
            1 -> {
                binding.acceptButton.text = String.format(
                    resources.getText(R.string.favoriteClubSelection_acceptChoice_singular_label)
                        .toString(), 1
                )
                binding.acceptButton.visibility = View.VISIBLE
            }
            else -> {
                binding.acceptButton.text = String.format(
                    resources.getText(R.string.favoriteClubSelection_acceptChoice_label)
                        .toString(), viewModel.selectedClubs.size
                )
                binding.acceptButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Toggles the club in the ViewModel's selected list and mirrors the change into item.selected,
     * then logs and tracks it by slug. An item with a null club does nothing. Only the touched row
     * is redrawn before the button label is refreshed.
     */
    override fun onClubToggled(position: Int) {
        val item = adapter.items[position] as ClubSelectionAdapter.ClubItem
        val club = item.club
        if (club != null) {
            if (viewModel.selectedClubs.contains(club)) {
                Logger.AppLogger.log("ClubSelectionFragment", "unselected club " + club.name)
                viewModel.selectedClubs.remove(club)
                item.selected = false
                DFLApplication.appComponent().trackingManager()?.logEvent(
                    action = "Deselects Club",
                    label = club.slug
                )
            } else {
                Logger.AppLogger.log("ClubSelectionFragment", "selected club " + club.name)
                viewModel.selectedClubs.add(club)
                item.selected = true
                DFLApplication.appComponent().trackingManager()?.logEvent(
                    action = "Select Club",
                    label = club.slug
                )
            }
            adapter.notifyItemChanged(position)

            updateAcceptButton()
        }
    }


}
