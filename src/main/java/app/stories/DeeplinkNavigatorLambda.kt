/*
 * Supplies a DeeplinkNavigator on demand by resolving it from the fragment's Koin scope, passing
 * along the optional parameter factory unchanged.
 */
package app.stories

import com.ixlalia.stories.StoriesFragment
import com.ixlalia.ui.navigation.DeeplinkNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder

class DeeplinkNavigatorLambda(
    private val fragment: StoriesFragment,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeeplinkNavigator {
    override fun invoke(): DeeplinkNavigator {
        return fragment.getKoinScope().get(parameters = parameters)
    }
}
