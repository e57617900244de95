/*
 * Login screen that binds the header, footer and action button, sends the typed credentials to
 * LoginVm, and renders the LoginState values it collects from the view model's stateFlow. A
 * submission goes from the action button or submitButton through loginWithMail to viewModel.login.
 * The resulting states come back through handleState, which clears both field errors and then
 * enables the controls, shows errors, shows a toast or pops back to onboardingFrag. An "email" key
 * in a savedStateHandle is written to the onboarding entry on Unconfirmed, and is read from the
 * current entry to prefill the email field.
 */
package com.evritro.app.feature_auth.presenter.login

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import bindings.bindAction
import bindings.bindFooter
import bindings.bindHeader
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.BuildConfig
import com.evritro.app.R
import com.evritro.app.common.network.dialog.SwitchEnvDialogFrag
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.collectFlow
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragLoginBinding
import com.evritro.app.feature_auth.presenter.login.LoginVm.LoginState
import kotlinx.coroutines.flow.asStateFlow
import navigation.goTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import watchers.ErrorClearingWatcher

class LoginFrag : BaseFragment(R.layout.frag_login) {

    private val binding by viewBinding(FragLoginBinding::bind)
    private val viewModel: LoginVm by viewModel()

    // true enables the action button and the footer link, false disables them
    private fun setLoading(isLoading: Boolean) {
        // isEnabled takes the flag exactly as given, so handleState passes false during Loading
        // and true on Idle or any error.
        binding.actionButton.container.isEnabled = isLoading
        binding.footer.subtitle.isEnabled = isLoading
    }

    private val loginWithGoogle = {
        Toast.makeText(activity, "Google login not Implemented yet.", Toast.LENGTH_SHORT).show()
    }
    private val loginWithApple = {
        Toast.makeText(activity, "Apple login not Implemented yet.", Toast.LENGTH_SHORT).show()
    }
    private val loginWithFacebook = {
        Toast.makeText(activity, "Facebook login not Implemented yet.", Toast.LENGTH_SHORT).show()
    }

    private val navigateToSignUp: () -> Unit = {
        goTo(R.id.action_loginFrag_to_signUpFrag, findNavController())
    }

    private val loginWithMail: () -> Unit = {
        val email = binding.emailEt.text.toString()
        val password = binding.passwordEt.text.toString()
        // In a debug build, this password opens the environment switcher instead of logging in
        val env = "011981d8-fc14-43ec-937e-db47106a0dac"
        if (BuildConfig.DEBUG && password == env) {
            SwitchEnvDialogFrag().show(childFragmentManager, "ENV_MENU")
        } else {
            // BuildConfig.DEBUG is false in release builds, so there every submission reaches the
            // view model.
            viewModel.login(email, password)
        }
    }

    private fun handleState(state: LoginState) {
        // Clearing both errors first means that a state which sets none, such as Loading or
        // Failure, removes messages left from an earlier attempt.
        binding.etEmailLayout.error = null
        binding.etPasswordLayout.error = null
        when (state) {
            is LoginState.Idle -> setLoading(true)
            is LoginState.Loading -> setLoading(false)
            is LoginState.Navigate -> findNavController().popBackStack(R.id.onboardingFrag, false)
            is LoginState.Error -> {
                setLoading(true)
                when (state) {
                    is LoginState.EmailError -> {
                        binding.etEmailLayout.error = state.message
                        binding.etPasswordLayout.error = null
                    }

                    is LoginState.PasswordError -> {
                        binding.etEmailLayout.error = null
                        binding.etPasswordLayout.error = state.message
                    }

                    is LoginState.BothError -> {
                        binding.etEmailLayout.error = state.message
                        binding.etPasswordLayout.error = state.message
                    }

                    is LoginState.Unconfirmed -> {
                        // The screen pops to onboarding first and then stores the typed email in
                        // that entry's savedStateHandle under "email", so the onboarding screen
                        // can read it.
                        findNavController().popBackStack(R.id.onboardingFrag, false)
                        findNavController().getBackStackEntry(R.id.onboardingFrag).savedStateHandle
                            .set("email", binding.emailEt.text.toString())
                    }

                    is LoginState.Failure -> {
                        // Failure marks neither field and only shows the message as a toast.
                        showToast(state.message)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            bindHeader(
                header,
                text = R.string.LoginHeader,
                google = loginWithGoogle,
                apple = loginWithApple,
                facebook = loginWithFacebook
            )
            bindFooter(
                footer,
                queryId = R.string.AlreadyanAccount,
                actionId = R.string.Register,
                onClick = navigateToSignUp
            )
            bindAction(actionButton, textId = R.string.Login, onClick = loginWithMail)
            actionButton.container.setOnFocusChangeListener { _, _ -> }
            // The bound action button and submitButton both trigger the same email login.
            submitButton.setOnClickListener { loginWithMail() }
            forgotPasswordTv.setOnClickListener { goTo(R.id.to_request_password_change, findNavController()) }
            // The email field is prefilled only when the current back-stack entry holds an "email"
            // string.
            findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("email")?.let { emailEt.setText(it) }
            emailEt.addTextChangedListener(ErrorClearingWatcher(etEmailLayout, etPasswordLayout))
            passwordEt.addTextChangedListener(ErrorClearingWatcher(etEmailLayout, etPasswordLayout))
        }
        // Collection starts after the listeners and the prefill are in place, and each emitted
        // state goes to handleState. asStateFlow hands the collector a read-only view of
        // stateFlow.
        collectFlow(viewModel.stateFlow.asStateFlow(), ::handleState)
    }
}
