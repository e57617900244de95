/*
 * Checks the contact form on each send click and, when both fields have text, runs the support
 * request in the fragment's view model scope. Only one missing field is flagged per click, so a
 * blank message is reported only after the subject is filled.
 */
package com.evritro.app.feature_feedback.presenter.support

import android.view.View

class SubmitClickListener(private val frag: ContactSupportFrag) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = frag.binding

        val subject = binding.subjectEt.getText().toString()
        val message = binding.messageEt.getText().toString()

        // isBlank treats whitespace-only input such as "   " as missing.
        if (subject.isBlank()) {
            binding.emailLayout.setError(frag.getString(com.evritro.app.R.string.required_missing))
        } else if (message.isBlank()) {
            binding.nameLayout.setError(frag.getString(com.evritro.app.R.string.required_missing))
        } else {
            with(frag.viewModel) {
                launchInDefaultScope {
                    setState(ContactSupportState(isLoading = true))
                    val result = contactSupportUseCase(subject, message)
                    result
                        .onSuccess { sendEvent(SuccessResult(it)) }
                        .onFailure {
                            sendEvent(ErrorResult(it.message ?: "Unknown error (Contact support)"))
                            // Only the failure path turns loading back off; on success the
                            // SuccessResult event makes the fragment leave this screen.
                            setState((getState() as ContactSupportState).copy(isLoading = false))
                        }
                }
            }
        }
    }
}
