/*
 * Shows the age-restriction step of sign-up: once its view exists it hides the keyboard, wires the
 * action button to move on to registration and the footer link to move to login. Both routes go
 * through navigateSafely with the fragment's NavController and a navigation action from this
 * destination.
 */
package com.evritro.app.feature_auth.presenter.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import bindings.bindAction
import bindings.bindFooter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.hideKeyboard
import com.evritro.app.databinding.FragAgeRestrictionBinding
import navigation.navigateSafely

class AgeRestrictionFrag :
    Fragment(R.layout.frag_age_restriction) {

        /**
         * Bound from the layout's root view, so it is only read from onViewCreated on, while the
         * view exists.
         */
        private val binding by viewBinding(FragAgeRestrictionBinding::bind)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            view.hideKeyboard()

            bindAction(binding.actionButton, R.string.age_restriction_continue) {
                navigateToSignUp()
            }
            bind()
        }

        private fun bind() {
            bindFooter(binding.footer, R.string.already_have_account, R.string.log_in) {
                navigateToLogin()
            }
        }

        private fun navigateToLogin() {
            navigateSafely(R.id.action_ageRestrictionFrag_to_loginFrag, findNavController())
        }

        private fun navigateToSignUp() {
            navigateSafely(R.id.action_ageRestrictionFrag_to_registrationFrag, findNavController())
        }
    }
