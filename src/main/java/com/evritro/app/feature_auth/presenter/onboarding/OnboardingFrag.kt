/*
 * Shows the onboarding screen and, on each resume, decides whether to reveal its content, open
 * email confirmation or move on to the video feed. The decision uses the view model's user state
 * and an email left in the back stack's saved state. onResume sends one event into the view
 * model's events, and handleEvent turns each event into view changes or navigation. Collection of
 * those events starts in onViewCreated, which the fragment lifecycle runs before onResume.
 */
package com.evritro.app.feature_auth.presenter.onboarding

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragOnboardingBinding
import kotlinx.coroutines.flow.receiveAsFlow
import app.auth.AdsViewModel
import onboarding.NavigateNext
import app.auth.NeedsEmailConfirmation
import app.auth.OnboardingClickListener
import onboarding.OnboardingEvent
import onboarding.ShowContent
import onboarding.ShowError
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingFrag: BaseFragment(R.layout.frag_onboarding) {

    /**
     * Supplied by Koin and scoped to this fragment.
     */
    private val viewModel: AdsViewModel by viewModel()

    private val binding by viewBinding(FragOnboardingBinding::bind)

    private fun handleEvent(event: OnboardingEvent) {
        when (event) {
            ShowContent -> {
                // Reveals the title, subtitle, action button and footer together, and nothing in
                // this file hides them again.
                binding.apply {
                    titleText.visibility = View.VISIBLE
                    subtitleText.visibility = View.VISIBLE
                    actionButton.root.visibility = View.VISIBLE
                    footer.root.visibility = View.VISIBLE
                }
            }
            is NeedsEmailConfirmation -> {
                navigateWithSavedEmail(event.email)
            }
            NavigateNext -> {
                val navController = findNavController()
                // Only navigate while onboarding is the destination shown
                val isAtOnboarding =
                    navController.currentBackStackEntry?.destination?.id == R.id.onboardingFrag
                if (isAtOnboarding) {
                    // The feed is opened with an empty Bundle, so it gets no arguments from here.
                    navController.navigate(R.id.videoFeedFrag, Bundle())
                }
            }
            // Toasts a fixed text and does not navigate.
            ShowError -> showToast("UNEXPECTED ERROR")
        }
    }

    override fun onResume() {
        super.onResume()
        // Consume the email passed back through the saved state, if any
        val email = findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.get<String>("email").also { email ->
                findNavController()
                    .currentBackStackEntry
                    ?.savedStateHandle
                    ?.set("email", null)
            }

        // The saved "email" was read and then cleared just above, so a later resume sees null and
        // is not sent to confirmation again.
        viewModel.apply {
            // userState.value is a Result, so exactly one of the two checks below holds and each
            // resume sends exactly one event.
            val userStateResult = userState.value
            val channel = events
            if (userStateResult.isSuccess) {
                val profile = userStateResult.getOrThrow()
                // The analytics user id is set before routing, so it is set whichever event
                // follows.
                AnalyticsLogger.analytics.setUserId(profile.userId)
                when {
                    // A saved email wins over a stored token, so a returning user who brings back
                    // an email goes to email confirmation even when already holding a token. A null isNewUser
                    // does not take this branch.
                    profile.isNewUser == false && email != null ->
                        channel.send(NeedsEmailConfirmation(email))
                    // For example, isNewUser true, an email present and token "abc" gives
                    // NavigateNext, while a blank token such as "  " falls through to ShowContent.
                    !profile.token.isNullOrBlank() -> channel.send(NavigateNext)
                    else -> channel.send(ShowContent) }
            }
            if (userStateResult.isFailure) {
                // A failed user state reveals the onboarding content rather than sending
                // ShowError.
                channel.send(ShowContent)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The action button and the footer title each get an OnboardingClickListener built
            // with this fragment and a different integer argument.
            val watchVideosClickListener = OnboardingClickListener(this@OnboardingFrag, 1)
            actionButton.label.text = getString(R.string.all_watch_videos)
            actionButton.container.setOnClickListener(
                watchVideosClickListener
            )
            footer.title.apply {
                text = getString(R.string.all_did_you_know)
                setOnClickListener(OnboardingClickListener(this@OnboardingFrag, 0))
            }
            footer.subtitle.text = getString(R.string.all_did_you_know_content)
        }

        // receiveAsFlow hands each sent event to a single collector, so an event is handled once
        // and not replayed.
        listenEvents(
            viewModel.events.channel.receiveAsFlow(),
            ::handleEvent
        )
    }

    private fun navigateWithSavedEmail(email: String) {
        // Email confirmation receives the email under the same "email" key used for the saved state.
        findNavController().navigate(
            R.id.confirmMailFrag, Bundle().apply {
                putString("email", email)
            }
        )
    }
}
