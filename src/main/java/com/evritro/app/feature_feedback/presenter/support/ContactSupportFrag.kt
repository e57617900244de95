/*
 * Contact-support screen: the fragment disables its send button while the view model reports
 * loading, and hands the send click to SubmitClickListener, which validates the fields and starts
 * the request. A success event pops this screen off the navigation stack. An error event shows its
 * message as a toast. Any other event is ignored.
 */
package com.evritro.app.feature_feedback.presenter.support

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragContactSupportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactSupportFrag : StateEventFragment<ContactSupportState, ContactSupportEvent, ContactSupportViewModel>(
    R.layout.frag_contact_support
) {
    /**
     * Internal so that SubmitClickListener can read the input fields and set field errors through
     * it.
     */
    internal val binding by viewBinding(FragContactSupportBinding::bind)

    override val viewModel: ContactSupportViewModel by viewModel()

    override fun onEvent(event: ContactSupportEvent) {
        when (event) {
            is SuccessResult -> findNavController().popBackStack()
            is ErrorResult -> this.showToast(event.message)
            else -> {}
        }
    }

    override fun onStateChanged(state: ContactSupportState) {
        with(binding) {
            // Disabling the send button while a request runs stops a second tap from starting a
            // duplicate request.
            contentBinding.root.isEnabled = !state.isLoading
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            avatarImage.setOnClickListener { findNavController().popBackStack() }

            val contentBinding = contentBinding

            contentBinding.actionButtonArrow.isVisible = false

            contentBinding.label.text = getString(R.string.send)

            // The listener keeps this fragment so it can reach the binding and the view model on
            // each click.
            contentBinding.root.setOnClickListener(SubmitClickListener(this@ContactSupportFrag))

            // Clear the field error as soon as the user edits the field again
            subjectEt.doAfterTextChanged { emailLayout.error = null }
            messageEt.doAfterTextChanged { nameLayout.error = null }
        }
    }
}
