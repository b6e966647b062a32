package com.ixlalia.person.profile

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.bold
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MediaType
import com.ixlalia.Resource
import com.ixlalia.TriggerName
import com.ixlalia.common.ViewState
import com.ixlalia.databinding.FragmentPersonProfileBinding
import com.ixlalia.home.ForwardButtonClickListener
import com.ixlalia.home.HomeMarginDecoration
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.home.SnippetType
import com.ixlalia.home.VideoClip
import com.ixlalia.match.MatchFactsInfoDialog
import com.ixlalia.model.person.Person
import com.ixlalia.model.person.PersonRole
import com.ixlalia.person.PersonPageViewState
import com.ixlalia.person.PersonViewModel
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.setNationalFlag
import com.ixlalia.videos.PlaylistType
import kotlin.math.ceil

class PersonProfileFragment : DFLFragment(), ForwardButtonClickListener {
    private lateinit var bottomSheetInfoDialog: MatchFactsInfoDialog

    private val viewModel: PersonViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var _binding: FragmentPersonProfileBinding? = null
    private val binding: FragmentPersonProfileBinding
        get() = requireNotNull(_binding)

    private var scrollStateHolder: ScrollStateHolder? = null
    private val pagerSnapHelper = PagerSnapHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
        _binding = FragmentPersonProfileBinding.inflate(layoutInflater)

        return embedLayout(binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        scrollStateHolder?.onSaveInstanceState(outState)
    }

    private fun observePlayerVideos() {
        viewModel.playerVideos.observe(viewLifecycleOwner) { updateVideoClips(it) }
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        viewModel.trackScreenView(requireActivity())
    }

    override fun onForwardButtonClick(snippetType: SnippetType) {
        val personViewState = viewModel.observableViewState.value ?: return
        val person = personViewState.person ?: return

        onAllVideosClick(
            PlaylistType.PersonGoalClips(person.id),
            person.playlistUrl.orEmpty(),
            getString(R.string.personPage_goalClips_allGoalsTitle, person.name),
            "",
            """Player/${person.club.threeLetterCode}/${person.id}/All Goals"""
        )
    }

    override fun onShareVideoClick(videoClip: VideoClip, screenName: String?, mediaType: MediaType) {
        super.onShareVideoClick(videoClip, SCREEN_NAME_PERSON_PROFILE, mediaType)
    }

    override fun onVideoClipClick(playlistType: PlaylistType?, mediaId: String, playlistUrl: String?, loadSingleVideo: Boolean, screenName: String?, mediaPosition: Int, triggerName: TriggerName, sharedLinkUrl: String?) {
        val personViewState = viewModel.observableViewState.value ?: return
        val person = personViewState.person ?: return

        super.onVideoClipClick(
            PlaylistType.PersonGoalClips(person.id),
            mediaId,
            viewModel.playlistUrl,
            loadSingleVideo,
            viewModel.screenName,
            mediaPosition,
            triggerName,
            sharedLinkUrl
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWithViewStateProvider(viewModel)
        prepareSkillsInfoDialog()

        setUpAwsBanner()

        binding.ibSkillsInfo.setOnClickListener { showSkillsInfoDialog(it) }
        viewModel.observableViewState.observe(viewLifecycleOwner) { bindPersonPage(it) }
        with(binding.rvVideoClips) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(HomeMarginDecoration(context, adapter))
        }
    }

    private fun setUpAwsBanner() {
        viewModel.trackAWSImpression()
        binding.cvAwsMatchFactsBanner.onClick = viewModel::trackAWSClick
    }

    private fun observeSkills(person: Person) {
        viewModel.playerSkills.observe(viewLifecycleOwner) { handleSkillsResource(it) }
        when (person.personRole) {
            PersonRole.HEADCOACH,
            PersonRole.UNKNOWN -> setSkillsVisible(false)

            PersonRole.ATTACK,
            PersonRole.DEFENSE,
            PersonRole.GOALKEEPER,
            PersonRole.MIDFIELD -> viewModel.loadSkills(mainModel.getCurrentCompetitionId(), mainModel.getCurrentSeasonId())
        }
    }

    private fun updateInfoDialogTracking() {
        bottomSheetInfoDialog.setTrackingParameters(screen = viewModel.screenName, scene = "Skills")
    }

    private fun setUpGridLayoutManager(skillsCount: Int) {
        val rows = ceil(skillsCount.toDouble() / 3).toInt()
        val remainder = skillsCount % 3
        val lastSpan = if (remainder == 0) 2 else 6 / remainder

        val skillsGridLayoutManager = GridLayoutManager(requireContext(), 6)
        // Three skills per row; the items of the last row share its full width
        skillsGridLayoutManager.spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val row = (position + 3) / 3
                val spanSize = if ((row == rows) or (rows == 1)) {
                    lastSpan
                } else {
                    2
                }
                return spanSize
            }
        }
        binding.rvSkills.layoutManager = skillsGridLayoutManager
    }

    private fun showSkillsInfoDialog(view: View) {
        bottomSheetInfoDialog.show(childFragmentManager, null)
    }

    private fun prepareSkillsInfoDialog() {
        val bodyBuilder = SpannableStringBuilder(getString(R.string.personPage_profile_skillsInfo_body))
            .append("\n\n", buildSkillText(
                R.string.personPage_profile_skills_finisher,
                R.string.personPage_profile_skillsInfo_bodyFinisher
            ))
            .append("\n\n", buildSkillText(
                R.string.personPage_profile_skills_sprinter,
                R.string.personPage_profile_skillsInfo_bodySprinter
            ))
            .append("\n\n", buildSkillText(
                R.string.personPage_profile_skills_initiator,
                R.string.personPage_profile_skillsInfo_bodyInitiator
            ))
            .append("\n\n", buildSkillText(
                R.string.personPage_profile_skills_ballhawk,
                R.string.personPage_profile_skillsInfo_bodyBallhawk
            ))
        val title = getString(R.string.personPage_profile_skillsInfo_title)
        bottomSheetInfoDialog = MatchFactsInfoDialog(title, bodyBuilder)
    }

    private fun buildSkillText(
        @StringRes skillNameId: Int,
        @StringRes skillInfoId: Int
    ): SpannableStringBuilder {
        val skillName = getString(skillNameId)
        val description = getString(skillInfoId)
        val skillNameLength = skillName.length

        val font = ResourcesCompat.getFont(requireContext(), R.font.dfl_bold)
        val typeface = Typeface.create(font, Typeface.BOLD)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SpannableStringBuilder(skillName)
                .apply {
                    setSpan(
                        TypefaceSpan(typeface),
                        0,
                        skillNameLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                .append(" ")
                .append(description)
        } else {
            SpannableStringBuilder()
                .bold { append(skillName) }
                .append(" ")
                .append(description)
        }
    }

    private fun setSkillsVisible(isVisible: Boolean) {
        binding.lSkills.isVisible = isVisible
    }

    companion object {
        const val SCREEN_NAME_PERSON_PROFILE = "Person Profile"

        private fun PersonProfileFragment.bindPersonPage(personPageViewState: PersonPageViewState) {
            val person = personPageViewState.person ?: return
            updateInfoDialogTracking()
            binding.apply {
                nationality.text = person.nationality
                nationalFlag.setNationalFlag(person.nationalityIso2)
                age.text = person.ageAsString()
                birthday.text = person.getLokalisedBirthDate()
                personHeight.isVisible = (person.height != null)
                height.text = person.getPersonHeight()
                infoTextBlock.setPerson(person)
            }

            observeSkills(person)
            observePlayerVideos()

            person.playlistUrl?.also { url ->
                viewModel.loadVideos(mainModel.getCurrentSeason(),  url)
            }
        }

        private fun PersonProfileFragment.updateVideoClips(viewState: ViewState<List<VideoClip>>) {
            when (viewState) {
                is ViewState.Error,
                is ViewState.Loading -> {
                    binding.rvVideoClips.isGone = true
                }

                is ViewState.Success -> {
                    if (viewState.data.isNullOrEmpty()) {
                        binding.rvVideoClips.isGone = true
                    } else {
                        binding.rvVideoClips.isVisible = true
                        val person = viewModel.observableViewState.value?.person
                            ?: return
                        val personName = person.name
                        val videoClipsAdapter = VideoClipsAdapter(
                            personName,
                            this,
                            this,
                            this,
                            requireNotNull(scrollStateHolder),
                            mainModel.isUserLoggedIn()
                        )
                        videoClipsAdapter.setClipItems(viewState.data)

                        binding.rvVideoClips.adapter = videoClipsAdapter

                        pagerSnapHelper.attachToRecyclerView(binding.rvVideoClips)
                    }
                }
            }.let { Unit }
        }

        private fun PersonProfileFragment.handleSkillsResource(
            skills: Resource<List<PlayerSkill>>
        ) {
            when (skills.status) {
                Resource.Status.SUCCESS -> {
                    if (skills.data.isNullOrEmpty()) {
                        setSkillsVisible(false)
                    } else {
                        setSkillsVisible(true)
                        setUpGridLayoutManager(skills.data.size)
                        binding.rvSkills.adapter = SkillsAdapter(skills.data)
                    }
                }
                Resource.Status.ERROR -> setSkillsVisible(false)
                Resource.Status.LOADING -> Unit
            }
        }
    }
}
