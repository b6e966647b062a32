/*
 * Shows a club's profile as a list of cells and turns taps on those cells into outgoing intents to
 * view, send mail or dial. newInstance stores the club id and three-letter code as arguments.
 * onCreateView builds the tracking screen name from the code. onViewCreated wires the RecyclerView
 * adapter, observes the view model's state and starts the first load, and each state update
 * replaces the adapter's cells. The binding exists only from onCreateView to onDestroyView, so
 * requireBinding must not be read outside that window.
 */
package com.ixlalia.club.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.FragmentClubProfileBinding
import com.ixlalia.ui.view.util.handleImplicitIntent
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClubProfileFragment : DFLFragment(), ClubProfileItemClickListener {

    companion object {
        fun newInstance(clubId: String, clubThreeLetterCode: String): ClubProfileFragment {
            return ClubProfileFragment().apply {
                arguments = bundleOf(
                    "clubId" to clubId,
                    "clubThreeLetterCode" to clubThreeLetterCode
                )
            }
        }
    }

    private val viewModel: ClubProfileViewModel by viewModel()

    private var binding: FragmentClubProfileBinding? = null

    private val requireBinding get() = requireNotNull(binding)

    private var screenName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the code argument is missing, the template inserts the text null, giving
        // "Club/null/Profile".
        screenName = "Club/${arguments?.getString("clubThreeLetterCode")}/Profile"
        binding = FragmentClubProfileBinding.inflate(inflater)
        return embedLayout(contentBinding = requireBinding, inflater = inflater, container = container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ClubProfileAdapter(requireContext(), emptyList(), this)
        requireBinding.clubProfile.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // Retry runs the same load path, so it reads the club id from the arguments again.
        onRetryDo { loadClub() }
        setUpWithViewStateProvider(viewModel)

        // Observing with viewLifecycleOwner stops updates with the view, before onDestroyView
        // clears the binding.
        viewModel.observableViewState.observe(viewLifecycleOwner) { viewState ->
            updateAdapter(adapter, viewState)
        }

        loadClub()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onButtonItemClick(buttonCell: ClubProfileCell.ButtonCell) {
        val link = buttonCell.generalRow.link
        // A button with no link, or a link with no href, does nothing.
        val href = link?.href ?: return
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(href)
        }
        requireContext().handleImplicitIntent(intent)
    }

    override fun onGeneralItemClick(generalCell: ClubProfileCell.GeneralCell) {
        generalCell.generalRow.link?.let { link ->
            val parsedHref = Uri.parse(link.href)
            // Only the rel values web, email and phone give an intent; any other rel makes the tap
            // do nothing.
            val intent = when (link.rel) {
                "web" -> {
                    val linkUri = if (parsedHref.isRelative) Uri.parse("https://$parsedHref") else parsedHref
                    Intent(Intent.ACTION_VIEW, linkUri)
                }
                "email" -> {
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = parsedHref
                    }
                }
                "phone" -> {
                    Intent(Intent.ACTION_DIAL, parsedHref)
                }
                else -> { null }
            }
            intent?.run { requireContext().handleImplicitIntent(this) }
        }
    }

    override fun onSocialMediaItemClick(socialMediaCell: ClubProfileCell.SocialMediaCell) {
        socialMediaCell.socialMediaRow.link?.let {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(it)
            }
            requireContext().handleImplicitIntent(intent)
        }
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(screenName)
    }

    /**
     * A missing clubId is passed on as null, and the view model then sets an error state instead
     * of loading.
     */
    private fun loadClub() {
        viewModel.loadClubProfile(
            clubId = arguments?.getString("clubId"),
            language = DFLApplication.getInstance().detectedLanguage
        )
    }

    private fun updateAdapter(
        adapter: ClubProfileAdapter,
        viewState: ClubProfileViewState
    ) {
        adapter.updateClubProfile(viewState.clubProfileCells)
    }
}
