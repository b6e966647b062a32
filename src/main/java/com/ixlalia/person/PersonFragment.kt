/*
 * Shows one person's page: a header with name, shirt number, role, club logo and club colours,
 * above a tabbed pager of profile and stats. The view model is created with the person id from the
 * arguments and loads in the detected language. It then emits PersonPageViewState updates, which
 * the observer writes into the binding. The binding and tab mediator exist only between
 * onCreateView and onDestroyView, and any view access outside that window throws.
 */
package com.ixlalia.person

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController

import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.MainActivity
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.State
import com.ixlalia.databinding.FragmentPersonBinding
import com.ixlalia.model.person.PersonRole
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.util.getFirstName
import com.ixlalia.util.getLastName
import com.ixlalia.util.isInLandscapeMode
import com.ixlalia.util.safeNavigate
import com.google.android.material.tabs.TabLayoutMediator

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.component.KoinComponent

class PersonFragment : DFLFragment(), KoinComponent {
    private var binding: FragmentPersonBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView has cleared binding makes
     * requireNotNull throw IllegalArgumentException instead of returning null.
     */
    private val requireBinding get() = binding ?: requireNotNull(binding)

    private var tabMediator: TabLayoutMediator? = null
    /**
     * Koin creates the view model lazily on first access, which is the loadPerson call in
     * onViewCreated, and passes the person id from buildPersonArgs as its only parameter.
     */
    private val viewModel: PersonViewModel by viewModel { buildPersonArgs() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = embedLayout(
        FragmentPersonBinding.inflate(inflater).also { binding = it },
        inflater,
        container
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached and the pager adapter cleared before the binding is dropped, so
        // neither keeps hold of the destroyed views; requireBinding still works here because
        // binding is nulled last.
        tabMediator?.detach()
        tabMediator = null
        requireBinding.vpPerson.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentLanguage = DFLApplication.instance.detectedLanguage
        val adapter = PersonPagerAdapter(this, arguments)
        requireBinding.run {
            vpPerson.adapter = adapter
            // Swiping is disabled, so pages change only when a tab is tapped through the mediator.
            vpPerson.isUserInputEnabled = false
            tabMediator = TabLayoutMediator(tlPerson, vpPerson) { tab, position ->
                tab.text = if (position == 1) {
                    getString(R.string.personPage_stats_tabTitle)
                } else {
                    getString(R.string.personPage_profile_tabTitle)
                }
            }
            tabMediator?.attach()
        }

        // The language is read once above and reused by the retry handler, so a retry loads in the
        // same language as the first request.
        viewModel.loadPerson(currentLanguage)
        setUpWithViewStateProvider(viewModel)
        viewModel.observableViewState.observe(viewLifecycleOwner) { state: PersonPageViewState ->
            state.person?.let { person ->
                val position = when(person.personRole) {
                    PersonRole.DEFENSE -> getString(R.string.personPage_role_defense)
                    PersonRole.ATTACK -> getString(R.string.personPage_role_attack)
                    PersonRole.GOALKEEPER -> getString(R.string.personPage_role_goalkeeper)
                    PersonRole.MIDFIELD -> getString(R.string.personPage_role_midfield)
                    PersonRole.HEADCOACH -> getString(R.string.personPage_role_headcoach)
                    // An UNKNOWN role leaves the position label empty.
                    PersonRole.UNKNOWN -> ""
                }
                // A head coach has no stats, so the tab strip is hidden and the stats page
                // removed; this runs on every emitted state that carries such a person.
                if (person.personRole == PersonRole.HEADCOACH) {
                    requireBinding.tlPerson.isGone = true
                    adapter.removeStats()
                }
                requireBinding.run {
                    tvPlayerFirstName.text = person.name.getFirstName()
                    tvPlayerLastName.text = person.name.getLastName()
                    // A missing shirt number shows as empty text.
                    tvShirtNumber.text = person.shirtNumber?.toString() ?: ""
                    ivClubLogo.setImageUrl(person.club.logoUrl)
                    playerPosition.text = position
                    tvClubName.text = person.club.name
                    tvPlayerFullName.text = person.name
                    ivPlayerImage.setImageUrl(person.imageUrl)
                    // Tapping the club logo opens the club page with the club's datalibrary id,
                    // three-letter code and name.
                    ivClubLogo.setOnClickListener {
                        findNavController().safeNavigate(
                            MainNavGraphDirections.actionGlobalClub(
                                person.club.dflDatalibraryClubId,
                                person.club.threeLetterCode,
                                person.club.name
                            )
                        )
                    }
                    // Club colours must be strings Color.parseColor accepts, such as #RRGGBB; the
                    // banner uses the primary colour and the three labels use the primary text
                    // colour.
                    vClubBanner.setBackgroundColor(Color.parseColor(person.club.primaryColor))
                    playerPosition.setTextColor(Color.parseColor(person.club.primaryTextColor))
                    tvClubName.setTextColor(Color.parseColor(person.club.primaryTextColor))
                    tvPlayerFullName.setTextColor(Color.parseColor(person.club.primaryTextColor))
                }
            }

            // The review prompt is requested only when content is shown, the previous destination
            // was the video player and the device is in portrait.
            if (state.state == State.Content &&
                MainActivity.lastDestination == com.ixlalia.R.id.videoPlayerFragment &&
                !isInLandscapeMode()
            ) {
                viewModel.requestPlayStoreReview(requireActivity())
            }
        }

        onRetryDo {
            viewModel.loadPerson(currentLanguage)
        }
    }

    private fun buildPersonArgs(): ParametersHolder {
        // A missing PERSON_ID argument makes requireNotNull throw when the view model is first
        // created.
        val personId = requireNotNull(arguments?.getString(PERSON_ID_KEY))
        return parametersOf(personId)
    }

    companion object {
        const val PERSON_ID_KEY = "PERSON_ID"
    }
}
