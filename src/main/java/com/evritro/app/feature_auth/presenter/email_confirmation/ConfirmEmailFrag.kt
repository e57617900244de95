/*
 * Shows the email confirmation form prefilled with the email from the navigation arguments, and
 * sends the typed email and code to the view model when the confirm button is pressed. The view
 * model answers by posting states to a channel, which listenEvents collects into handleState.
 * Loading shows the progress bar and disables the button. Success opens the map screen and then
 * the ambassador picker. Error states undo the loading look and show a toast or a field error.
 */
package com.evritro.app.feature_auth.presenter.email_confirmation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragEmailConfirmationBinding
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import bindings.bindAction
import watchers.ErrorClearingWatcher

class ConfirmEmailFrag : BaseFragment(R.layout.frag_email_confirmation) {

    private val binding by viewBinding(FragEmailConfirmationBinding::bind)
    private val viewModel by viewModel<ConfirmEmailVm>()
    private val args by navArgs<ConfirmEmailArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            bindAction(actionButton, R.string.confirm) { confirmEmail() }
            backIv.setOnClickListener { findNavController().popBackStack() }
            emailEt.setText(args.email)
            firstInput.addTextChangedListener(ErrorClearingWatcher(etConfirmationCodeLayout))
            // receiveAsFlow hands each posted state to a single collector once, so a state that
            // has already been handled is not shown again.
            listenEvents(viewModel.events.channel.receiveAsFlow(), ::handleState)
        }
    }

    private fun confirmEmail() = viewModel.confirmEmail(
        email = binding.emailEt.text.toString(),
        code = binding.firstInput.text.toString(),
    )

    private fun handleState(state: ConfirmEmailVm.ConfirmEmailState) {
        // A previous field error is cleared on every state, so it stays visible only until the
        // next Loading or result.
        binding.etConfirmationCodeLayout.error = null
        when (state) {
            is Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                (binding.actionButton.container as LinearLayout).isEnabled = false
            }
            is Success -> findNavController().apply {
                navigate(R.id.mapFrag, Bundle())
                // A new user first picks ambassadors to follow, over the main screen
                navigate(R.id.ambassadorsSelectorFrag)
            }
            is ErrorState -> {
                // Resetting the progress bar and the button lets the user correct the input and
                // try again.
                binding.progressBar.visibility = View.INVISIBLE
                (binding.actionButton.container as LinearLayout).isEnabled = true
                // EmailError and CodeError both show their message on the code field's layout.
                when (state) {
                    is ToastError -> showToast(state.message)
                    is EmailError -> binding.etConfirmationCodeLayout.error = state.message
                    is CodeError -> binding.etConfirmationCodeLayout.error = state.message
                }
            }
        }
    }
}
