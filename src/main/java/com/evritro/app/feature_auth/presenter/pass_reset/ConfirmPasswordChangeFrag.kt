/*
 * A password-reset confirmation form. It prefills the email from navigation arguments, sends all
 * four field texts to the GalraTra view model, and reacts to events that the view model emits on a
 * channel. Loading shows the progress bar and disables the action button. An AuthResult hides the
 * progress bar and routes its message to field errors or a toast. LogoutComplete moves the root
 * navigation to the login screen. The views are wired in bind before event collection starts,
 * because the event handler writes to those same views.
 */
package com.evritro.app.feature_auth.presenter.pass_reset

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragConfirmPasswordChangeBinding
import kotlinx.coroutines.flow.receiveAsFlow
import listeners.FocusChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import watchers.ErrorClearingWatcher
import bindings.bindAction
import GalraTra.AuthResult
import GalraTra.CommonMessage
import GalraTra.GalraTra
import GalraTra.PasswordMessage
import GalraTra.VerificationMessage

class ConfirmPasswordChangeFrag :
    BaseFragment(R.layout.frag_confirm_password_change) {
    private val viewModel: GalraTra by viewModel()

    private val binding by viewBinding(FragConfirmPasswordChangeBinding::bind)

    private val args: ConfirmPasswordChangeArgs by navArgs()

    /**
     * Every parameter defaults to null, so a call with no arguments clears all field errors; the
     * email error has no parameter and is cleared on every call.
     */
    private fun showFormErrors(
        verificationCodeError: String? = null,
        passwordError: String? = null,
        confirmPasswordError: String? = null,
    ) {
        with(binding) {
            emailEtLayout.error = null
            verificationCodeEtLayout.error = verificationCodeError
            passwordEtLayout.error = passwordError
            confirmPasswordEtLayout.error = confirmPasswordError
        }
    }

    /**
     * Only passes the raw field texts, in the order email, code, password, confirmation; the
     * result arrives later as an event on the view model's channel, not as a return value.
     */
    private fun confirmPasswordChange() {
        viewModel.confirmPasswordChange(
            binding.emailEt.text.toString(),
            binding.verificationCodeEt.text.toString(),
            binding.passwordEt.text.toString(),
            binding.confirmPasswordEt.text.toString(),
        )
    }

    // Walks up to the topmost parent fragment and returns it if it is a NavHostFragment.
    private fun rootNavHostFragment(): NavHostFragment? {
        // If the topmost fragment is not a NavHostFragment, the cast yields null, and the
        // LogoutComplete branch then does no navigation.
        var fragment: Fragment? = this
        while (fragment?.parentFragment != null) {
            fragment = fragment.parentFragment
        }
        return fragment as? NavHostFragment
    }

    /**
     * Runs once per view creation from onViewCreated; each ErrorClearingWatcher gets the layout
     * that belongs to its own field.
     */
    private fun FragConfirmPasswordChangeBinding.bind() {
        actionButton.apply {
            bindAction(this, R.string.auth_08) {
                confirmPasswordChange()
            }

            container.onFocusChangeListener = FocusChangeListener()
        }

        backIv.setOnClickListener {
            findNavController().popBackStack()
        }

        emailEt.apply {
            // The email comes from the navigation argument, so the user arrives with the address
            // already filled in.
            setText(args.email)

            addTextChangedListener(
                ErrorClearingWatcher(
                    emailEtLayout,
                ),
            )
        }

        verificationCodeEt.addTextChangedListener(
            ErrorClearingWatcher(
                verificationCodeEtLayout,
            ),
        )

        passwordEt.addTextChangedListener(
            ErrorClearingWatcher(
                passwordEtLayout,
            ),
        )

        confirmPasswordEt.addTextChangedListener(
            ErrorClearingWatcher(
                confirmPasswordEtLayout,
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.bind()

        // Each event first clears all errors and re-enables the button, so nothing from the
        // previous event carries over; the Loading branch then disables the button again.
        fun handleEvents(event: ConfirmPasswordChangeEvent) {
            showFormErrors()
            binding.actionButton.container.isEnabled = true

            when (event) {
                is AuthResult -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.actionButton.container.isEnabled = true

                    // A PasswordMessage puts the same text on both the password and confirmation
                    // layouts, so the two fields are marked together.
                    when (event) {
                        is VerificationMessage ->
                            showFormErrors(verificationCodeError = event.message)

                        is PasswordMessage ->
                            showFormErrors(
                                passwordError = event.message,
                                confirmPasswordError = event.message,
                            )

                        is CommonMessage ->
                            showToast(event.message)
                    }
                }

                ConfirmPasswordChangeEvent.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.actionButton.container.isEnabled = false
                }

                ConfirmPasswordChangeEvent.LogoutComplete -> {
                    // Pops the root controller's top entry before navigating to login by action
                    // id; the calls do nothing if no root NavHostFragment is found.
                    rootNavHostFragment()?.navController?.apply {
                        popBackStack()
                        navigate(
                            R.id.action_confirmPasswordChangeFrag_to_loginFrag,
                            null,
                        )
                    }
                }
            }
        }

        rootNavHostFragment()

        // receiveAsFlow delivers each channel element to a single collector once, so an event is
        // handled only one time.
        consumeFlow(viewModel.events.channel.receiveAsFlow(), ::handleEvents)
    }
}
