/*
 * Shows a login wall with login and signup buttons. onCreateView creates the view binding.
 * onViewCreated then labels both buttons, starts the banner animation and reports a screen view
 * under the screenName navigation argument. Each button pops the navigation back stack before
 * calling its open method.
 */
package com.ixlalia.videos.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.databinding.FragmentLoginWallBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.view.AnimUtils

class LoginWallFragment : DFLFragment() {

    /**
     * Lazy, so the application's tracking manager is read on first use, and requireNotNull throws
     * at that point if it is null.
     */
    private val trackingManager by lazy {  requireNotNull(DFLApplication.instance.trackingManager) }
    private val navArgsLazy by navArgs<LoginWallFragmentArgs>()

    private val args: LoginWallFragmentArgs
        get() = navArgsLazy

    private var _binding: FragmentLoginWallBinding? = null

    /**
     * Valid only after onCreateView has set _binding; reading it earlier throws.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginWallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutButtons.tvButtonLogin.text = getString(R.string.global_login_button)
        binding.layoutButtons.tvButtonLogin.setOnClickListener {
            // The back stack is popped before openLoginSelection is called; the signup button
            // below follows the same order.
            findNavController().popBackStack()
            openLoginSelection()
        }

        binding.layoutButtons.tvButtonSignup.text = getString(R.string.global_registration_button)
        binding.layoutButtons.tvButtonSignup.setOnClickListener {
            findNavController().popBackStack()
            openSignupSelection()
        }

        startBannerAnimation()
        // Runs on every view creation, so a recreated view reports the screen again.
        trackingManager.trackScreenView(screenName = args.screenName)
    }

    private fun startBannerAnimation() {
        // A new animation object is built on each call.
        binding.ivBanner.startAnimation(AnimUtils().createBannerTranslateAnimation())
    }
}
