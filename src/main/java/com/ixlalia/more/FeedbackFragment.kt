/*
 * Shows a feedback form from a form SDK inside this screen, and goes back to the More screen when
 * the form is closed. onViewCreated starts loading the form by ID through the application's
 * feedbackForms. The success callback keeps the FormClient and places its fragment in the activity
 * under a fixed tag. onStart and onStop register and unregister the close broadcast receiver, and
 * onStop also removes the form fragment.
 */
package com.ixlalia.more

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.R
import com.ixlalia.databinding.FragmentFeedbackBinding
import com.ixlalia.util.safeNavigate
import com.lorrovia.sdk.ubform.LorroviaFormCallback
import com.lorrovia.sdk.ubform.sdk.form.FormClient

class FeedbackFragment : DFLFragment(), LorroviaFormCallback {

    /**
     * Tag under which the form fragment is added to the activity's fragment manager; onCreate
     * looks it up again.
     */
    private val fragmentTag = "FeedbackFragment"
    private var formClient: FormClient? = null
    private var binding: FragmentFeedbackBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, when binding is null.
     */
    private val requireBinding get() = requireNotNull(binding)
    private val closeFormFilter: IntentFilter = IntentFilter("com.lorrovia.closeForm")

    // Leaves the feedback screen once the form has been closed.
    private val closeFormReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            findNavController().safeNavigate(
                R.id.action_feedback_to_more
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A form fragment still present under the tag is cast to FormClient and reattached rather
        // than waiting for a new load; the cast throws if another kind of fragment holds the tag.
        if (requireActivity().supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
            formClient = requireActivity().supportFragmentManager.findFragmentByTag(fragmentTag) as FormClient
            attachForm()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return embedLayout(requireBinding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Child views are cleared before binding is nulled, because requireBinding throws once it
        // is null.
        requireBinding.contentContainer.removeAllViews()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(closeFormReceiver, closeFormFilter)
    }

    override fun onStop() {
        super.onStop()
        // commitAllowingStateLoss is used because onStop can run after state is saved, where a
        // plain commit throws.
        formClient?.let { form ->
            requireActivity().supportFragmentManager.beginTransaction().remove(form.fragment).commitAllowingStateLoss()
        }
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(closeFormReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadForm()
    }

    /**
     * On failure no form is attached, and the screen stays without one.
     */
    override fun formLoadFail() {}
    override fun formLoadSuccess(form: FormClient) {
        formClient = form
        attachForm()
    }

    override fun mainButtonTextUpdated(text: String) {}

    private fun attachForm() {
        formClient?.let {
            // The form fragment lives in the activity's fragment manager, not a child manager, so
            // it outlives this fragment unless onStop removes it.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.fl_dfl_web_content, it.fragment, fragmentTag).commit()
        }
    }

    private fun loadForm() {
        // A detached fragment has a null context, so no load starts.
        val formId: String? = context?.getString(R.string.lorroViaFormIdProd)
        formId?.let { DFLApplication.instance.feedbackForms.loadForm(it, this) }
    }
}
