/*
 * Shows one club's screen: a header and box-office button drawn from view-model state, above a
 * three-tab pager. The navigation arguments feed both the pager adapter and loadClub, which also
 * passes the detected app language. The view model answers through observableViewState into
 * renderState. The binding and tab mediator exist only between onCreateView and onDestroyView.
 */
package com.ixlalia.club

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.databinding.FragmentClubBinding
import com.ixlalia.model.club.Club
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.ui.view.util.toDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClubFragment : DFLFragment() {
    private var _binding: FragmentClubBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws IllegalArgumentException from
     * requireNotNull.
     */
    private val binding get() = requireNotNull(_binding)

    private val args: ClubFragmentArgs by navArgs()

    private val viewModel: ClubViewModel by viewModel()

    private var tabMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentClubBinding.inflate(layoutInflater)
        return embedLayout(binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This cleanup reads binding, so it must run before _binding is cleared or it would throw.
        tabMediator?.detach()
        tabMediator = null
        binding.vpClubPages.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPagerAndTabs()

        // A retry repeats the same load with the same club id and language.
        onRetryDo { loadClub() }

        setUpWithViewStateProvider(viewModel)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // it is registered before the first load.
        observeViewState()

        loadClub()
    }

    private fun observeViewState() {
        viewModel.observableViewState.observe(viewLifecycleOwner) { viewState ->
            renderState(viewState)
        }
    }

    private fun loadClub() = viewModel.loadClub(
        args.clubId,
        DFLApplication.getInstance().detectedLanguage
    )

    private fun renderState(viewState: ClubPageViewState) {
        // While club is null nothing is drawn, and isFollowed is not read here.
        viewState.club?.let {
            renderHeader(it)
            renderBoxOfficeButton(it)
        }
    }

    private fun renderHeader(club: Club) {
        val binding = binding

        binding.ivClubPageHeaderLogo.setImageUrl(club.logoUrl)
        binding.tvClubPageHeaderName.text = club.nameFull
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so both
        // colour fields must be in a form it accepts.
        binding.mlClubPageHeader.setBackgroundColor(Color.parseColor(club.gradientStartColor))
        binding.tvClubPageHeaderName.setTextColor(Color.parseColor(club.textColor))
    }

    private fun renderBoxOfficeButton(club: Club) {
        // An empty URL leaves the button untouched; this code only ever sets it to VISIBLE.
        if (club.boxOfficeUrl.isNotEmpty()) {
            binding.tvBuyTicketButton.visibility = View.VISIBLE
            binding.tvBuyTicketButton.background = binding.tvBuyTicketButton.context.getColor(R.color.white).toDrawable(
                binding.tvBuyTicketButton.context,
                Color.parseColor(club.gradientStartColor)
            )

            // Each render replaces the listener, and a click reports the URL to the view model
            // before the intent starts.
            binding.tvBuyTicketButton.setOnClickListener {
                viewModel.onBuyTicketClicked(
                    club.boxOfficeUrl
                )
                openBoxOffice(club)
            }
        }
    }

    private fun openBoxOffice(club: Club) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(club.boxOfficeUrl))
        )
    }

    private fun setupViewPagerAndTabs() {
        binding.vpClubPages.adapter = ClubPagerAdapter(
            this,
            args.clubId,
            args.threeLetterCode,
            args.shortName
        )

        // Swiping is off, so pages change only through the tabs.
        binding.vpClubPages.isUserInputEnabled = false

        tabMediator = TabLayoutMediator(binding.tlClubPages, binding.vpClubPages) { tab, position ->
            setTabTitle(tab, position)
        }.also {
            it.attach()
        }
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Position 0, and any position past 2, gets the feed title; position 1 gets the squad
        // title.
        tab.text = when (position) {
            1 -> getString(R.string.clubSquad_tabTitle)
            2 -> getString(R.string.clubProfile_tabTitle)
            else -> getString(R.string.clubFeed_tabTitle)
        }
    }
}
