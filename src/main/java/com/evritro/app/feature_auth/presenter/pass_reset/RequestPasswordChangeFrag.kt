/*
 * Shows the password-reset request screen. Tapping the bound action reads the email field and
 * passes it to the view model. The view model's replies come back as events through a channel read
 * as a flow. A loading event disables the action container. Success navigates to the confirmation
 * screen carrying the address, and an error re-enables the container and shows the message.
 */
package com.evritro.app.feature_auth.presenter.pass_reset

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import bindings.bindAction
import GalraTra.ErrorMessage
import GalraTra.SuccessMessage
import listeners.FocusChangeListener
import watchers.ErrorClearingWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragRequestPassChangeBinding
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestPasswordChangeFrag : BaseFragment(R.layout.frag_request_pass_change) {

    private val viewModel: RequestPasswordChangeVm by viewModel()
    private val binding: FragRequestPassChangeBinding by viewBinding(FragRequestPassChangeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is set up before the click handlers exist, so every event sent by
        // resetPassword reaches handleEvent; receiveAsFlow hands each event to a single collector.
        listenEvents(viewModel.events.channel.receiveAsFlow(), ::handleEvent)

        // View Settings
        binding.run {
            imageView.setOnClickListener { findNavController().popBackStack() }
            bindAction(content, R.string.password_recovery) { callResetPassword() }
            content.container.onFocusChangeListener = FocusChangeListener()
            emailEt.addTextChangedListener(ErrorClearingWatcher(emailEtLayout))
        }
    }

    private fun callResetPassword() {
        // The text is taken as typed, with no trimming or emptiness check before the request.
        val email = binding.emailEt.text.toString()
        viewModel.resetPassword(email)
    }

    private fun handleEvent(event: RequestPasswordChangeEvent) {
        // Cleared on every event, so an error stays on the field only until the next request sends
        // Loading.
        binding.emailEtLayout.error = null

        when (event) {
            // Blocks repeated taps while the request runs; only the error branch turns the
            // container back on.
            RequestPasswordChangeEvent.Loading -> binding.content.container.isEnabled = false

            is SuccessMessage -> {
                val args = Bundle()
                // The confirmation screen receives the entered address under the key "email".
                args.putString("email", event.email)
                findNavController().navigate(
                    R.id.action_requestPasswordChangeFrag_to_confirmPasswordChangeFrag,
                    args
                )
            }

            is ErrorMessage -> {
                binding.content.container.isEnabled = true
                showToast(event.message)
                binding.emailEtLayout.error = event.message
            }
        }
    }
}
