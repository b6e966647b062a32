/*
 * Hosts the forced-update Compose screen in a fragment, wrapped in DflTheme. While its content is
 * set up it registers a back handler and, only in night mode, paints the system bars white with
 * dark icons. Back finishes the whole activity only when nothing lies below this screen on the
 * navigation back stack; otherwise the handler shown does nothing.
 */
package com.ixlalia.forcedupdate

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController

import com.ixlalia.DFLFragment
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.theme.DflTheme

class ForcedUpdateFragment : DFLFragment() {

    private fun setupBackPress() {
        onBackPress {
            finishIfNoPreviousEntry()
        }
    }

    private fun finishIfNoPreviousEntry() {
        // A null previous entry means this screen is the bottom of the back stack, so closing the
        // activity is the only way back can leave it.
        if (findNavController().previousBackStackEntry == null) {
            requireActivity().finish()
        }
    }

    // In dark mode, force white system bars with dark icons
    private fun applyLightSystemBars() {
        // Masking uiMode keeps only the night bits (NIGHT_YES, NIGHT_NO or NIGHT_UNDEFINED), and
        // only NIGHT_YES changes the bars, so light mode keeps its default bars.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            val window = requireActivity().window

            window.statusBarColor = resources.getColor(R.color.white, null)
            window.navigationBarColor = resources.getColor(R.color.white, null)

            // The light-appearance flags switch the bar icons to dark so they stay visible on the
            // white background.
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = true
            insetsController.isAppearanceLightNavigationBars = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both setup calls sit inside the composable lambda, so they run during composition and
        // again on any recomposition of this block.
        return content {
            setupBackPress()
            applyLightSystemBars()
            DflTheme {
                ForcedUpdateScreen()
            }
        }
    }
}
