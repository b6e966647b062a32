/*
 * Shows a screen whose button opens an email app and whose footer links lead to the terms of
 * service and privacy policy.
 */
package com.ixlalia.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlalia.DFLFragment
import com.ixlalia.databinding.FragmentEmailDoiBinding

public class EmailDoiFragment : DFLFragment() {

    private var _binding: FragmentEmailDoiBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException while _binding is null, so any use before
     * onCreateView fails at once.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailDoiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iPrivacyFooter.tvTermsOfService.setOnClickListener {
            navigateToTermsOfServices()
        }

        binding.iPrivacyFooter.tvPrivacyPolicy.setOnClickListener {
            navigateToPrivacyPolicy()
        }

        binding.bOpenEmailClient.setOnClickListener {
            // Builds an ACTION_MAIN intent whose selector matches email-category apps, so an inbox
            // opens rather than a compose screen. The chooser, shown with no title, lets the user
            // pick among those apps.
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(Intent.createChooser(intent, null))
        }
    }
}
