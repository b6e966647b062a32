/*
 * Renders the stories screen in Compose and turns each clicked slide target into a deeplink
 * navigation. onCreateView gives StoriesContent a click callback. That callback maps the slide's
 * target data and four media strings to a DeeplinkTarget, then passes it to a navigator that Koin
 * builds lazily from this fragment's NavController. Fragment arguments are read once, on first
 * use, and only the games target uses them.
 */
package com.ixlalia.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.ixlalia.data.stories.model.feature.SlideTargetData
import com.ixlalia.data.stories.model.feature.SlideTargetData.ArticleSlideTargetData
import com.ixlalia.data.stories.model.feature.SlideTargetData.GamesTargetData
import com.ixlalia.data.stories.model.feature.SlideTargetData.MatchDayTargetData
import com.ixlalia.data.stories.model.feature.SlideTargetData.MatchTargetData
import com.ixlalia.data.stories.model.feature.SlideTargetData.EvratoTargetData
import com.ixlalia.data.stories.model.feature.SlideTargetData.TableTargetData
import com.ixlalia.data.stories.model.feature.SlideTargetData.VideoHubTargetData
import com.ixlalia.ui.navigation.DeeplinkNavigator
import com.ixlalia.ui.navigation.DeeplinkTarget
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class StoriesFragment : Fragment() {
    /**
     * Resolved on the first navigate call rather than at construction, because findNavController()
     * only works once the fragment sits in a navigation host; the synchronized lazy builds it
     * once.
     */
    private val navigator: DeeplinkNavigator by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        navigatorParameters()
    }
    /**
     * Parsed from the fragment's arguments on first access; the value is nullable, so the games
     * branch gets a null token when it is absent.
     */
    private val storiesArguments by lazy { readStoriesArguments() }

    private fun navigatorParameters(): ParametersHolder =
        parametersOf(findNavController())

    private fun readStoriesArguments() =
        DeeplinkTarget.Stories.getArguments(arguments)

    /**
     * Parameters are target data, media id, title, type and trigger source; only the article
     * branch uses the four strings. The when has no else branch, so each new SlideTargetData
     * subtype needs a branch here.
     */
    private val onSlideTargetClick: (SlideTargetData, String, String, String, String) -> Unit =
        { slideTargetData, mediaId, mediaTitle, mediaType, triggerSource ->
            val target: DeeplinkTarget = when (slideTargetData) {
                is TableTargetData -> DeeplinkTarget.Table()
                is VideoHubTargetData -> DeeplinkTarget.VideoHub()
                is MatchDayTargetData -> {
                    slideTargetData.run {
                        // The match-day id joins both ids with an underscore; for example,
                        // matchDayId 7 and competitionId c1 give 7_c1.
                        DeeplinkTarget.MatchDay(
                            DeeplinkTarget.MatchDay.MatchDayArguments(
                                matchDayId = "${matchDayId}_$competitionId",
                                seasonId = seasonId,
                                competitionId = competitionId
                            )
                        )
                    }
                }

                is MatchTargetData -> {
                    slideTargetData.run {
                        // Unlike the match-day branch, this passes the ids through unchanged.
                        DeeplinkTarget.Match(
                            DeeplinkTarget.Match.MatchArguments(
                                seasonId = seasonId,
                                competitionId = competitionId,
                                matchDayId = matchDayId,
                                matchId = matchId,
                            ),
                        )
                    }
                }

                is ArticleSlideTargetData -> {
                    // Passes the URL, media id, title, type and trigger source by position, so
                    // their order must match ArticleArguments.
                    DeeplinkTarget.Article(
                        DeeplinkTarget.Article.ArticleArguments(
                            slideTargetData.articleUrl,
                            mediaId,
                            mediaTitle,
                            mediaType,
                            triggerSource,
                        ),
                    )
                }

                is EvratoTargetData -> {
                    slideTargetData.run {
                        DeeplinkTarget.Evrato(
                            DeeplinkTarget.Evrato.EvratoArguments(
                                eventId = eventId,
                            ),
                        )
                    }
                }

                is GamesTargetData ->
                    DeeplinkTarget.Games(
                        DeeplinkTarget.Games.GamesArguments(
                            oktaAccessToken = storiesArguments?.oktaAccessToken,
                        ),
                    )
            }
            navigator.navigate(target)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns a Compose-backed view; StoriesContent gets the single callback field, so every
        // slide click goes through the mapping above.
        return content {
            StoriesContent(
                onSlideTargetClick = onSlideTargetClick,
            )
        }
    }
}
