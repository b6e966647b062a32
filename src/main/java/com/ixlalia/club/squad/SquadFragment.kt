/*
 * Shows a club's squad as a vertical list and opens a person's screen when a row is tapped. The
 * arguments built by newInstance supply the club id, which is passed to SquadViewModel to load the
 * squad, and the three-letter code, which goes into the tracked screen name. Each view state the
 * view model emits replaces the adapter's rows, and a retry reloads from the same arguments.
 */
package com.ixlalia.club.squad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.R
import com.ixlalia.databinding.FragmentSquadBinding
import com.ixlalia.model.club.SquadPerson
import com.ixlalia.util.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class SquadFragment : DFLFragment(), SquadPersonClickListener {

    /**
     * Set only between onCreateView and onDestroyView, and requireBinding throws outside that
     * window.
     */
    private var binding: FragmentSquadBinding? = null
    private val requireBinding: FragmentSquadBinding
        get() = requireNotNull(binding)

    private val viewModel: SquadViewModel by viewModel()

    private var screenName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With the code "FCB" the name becomes "Club/FCB/Squad", and a missing argument yields
        // "Club/null/Squad".
        screenName = "Club/${arguments?.getString("clubThreeLetterCode")}/Squad"
        binding = FragmentSquadBinding.inflate(layoutInflater)
        return embedLayout(requireBinding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter starts empty, and rows arrive through bindSquadState once the view state is
        // observed.
        val squadAdapter = SquadAdapter(requireContext(), itemListener = this, emptyList())

        with(requireBinding.squad) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = squadAdapter
        }

        onRetryDo { retryLoad(this) }
        setUpWithViewStateProvider(viewModel)

        // Tied to the view lifecycle so that updates stop after onDestroyView; LiveData also
        // delivers the current state on subscribe.
        viewModel.observableViewState.observe(viewLifecycleOwner) { bindSquadState(squadAdapter, it) }

        loadSquadFromArguments()
    }

    private fun loadSquadFromArguments() {
        // A missing clubId is passed on as null, and the view model turns it into an error state.
        viewModel.loadSquad(arguments?.getString("clubId"))
    }

    override fun onSquadPersonClick(squadPerson: SquadPerson) {
        // Sends the person's data library id under the key PERSON_ID.
        val args = bundleOf("PERSON_ID" to squadPerson.dflDatalibraryObjectId)
        findNavController().safeNavigate(R.id.action_club_to_person, args)
    }

    companion object {

        fun newInstance(clubId: String, clubThreeLetterCode: String) = SquadFragment().apply {
            arguments = bundleOf(
                "clubId" to clubId,
                "clubThreeLetterCode" to clubThreeLetterCode
            )
        }

        private fun retryLoad(fragment: SquadFragment) {
            fragment.loadSquadFromArguments()
        }

        private fun bindSquadState(adapter: SquadAdapter, state: SquadViewState) {
            adapter.updateSquad(squad = state.squadCells)
        }
    }

    /**
     * Uses the name built in onCreateView, so it reflects this fragment's club code.
     */
    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(screenName)
    }
}
