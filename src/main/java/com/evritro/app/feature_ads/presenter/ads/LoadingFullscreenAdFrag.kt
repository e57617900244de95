/*
 * Shows one full-screen native ad and leaves the screen when the ad is finished or dismissed. The
 * view model drives it through events: AdLoaded binds the ad and starts either video tracking or a
 * five-second countdown, TimerTick updates the countdown, and AdFinished destroys the ad and pops
 * the back stack. The countdown job is cancelled in onPause and restarted in onResume. State only
 * toggles the back button, and the system back action is swallowed, so only that button or
 * AdFinished closes the screen.
 */
package com.evritro.app.feature_ads.presenter.ads

import loadingad.AdFinished
import loadingad.AdLoaded
import loadingad.TimerTick
import loadingad.LoadingFullscreenAdEvent
import loadingad.LoadingAdState
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.databinding.FragFullscreenAdsBinding
import io.sentry.Sentry
import jobs.cancelSafely
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.setActionClick

class LoadingFullscreenAdFrag :
    StateEventFragment<
            LoadingAdState,
            LoadingFullscreenAdEvent,
            LoadingFullscreenAdViewModel>(
        R.layout.frag_fullscreen_ads
    ) {

    private val binding by viewBinding(
        FragFullscreenAdsBinding::bind
    )

    override val viewModel: LoadingFullscreenAdViewModel
            by viewModel()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {

        super.onCreate(
            savedInstanceState
        )

        // Needs to disable "Back" gesture
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this
            ) {}
    }

    override fun onEvent(
        event: LoadingFullscreenAdEvent
    ) {

        // Any other event type is ignored.
        when (event) {
            is AdLoaded -> {

                binding.adTemplate.apply {

                    isVisible = true
                    setStyles(

                        NativeTemplateStyle
                            .Builder()
                            .withMainBackgroundColor(

                                ColorDrawable(
                                    this@LoadingFullscreenAdFrag.resources.getColor(

                                        R.color.white
                                    )
                                )
                            )
                            .build()
                    )

                    setNativeAd(
                        event.ad
                    )

                    // A non-null mediaContent with video content takes the video-controller path;
                    // anything else falls back to a timed countdown.
                    val mediaContent =
                        event.ad.mediaContent

                    if (
                        mediaContent != null &&
                        mediaContent.hasVideoContent()
                    ) {

                        val videoMediaContent =
                            event.ad.mediaContent

                        // mediaContent is read again, and if it is null now the ad is finished at
                        // once, so the screen never waits for callbacks that were not registered.
                        if (videoMediaContent == null) {

                            viewModel.adVideoFinished()
                        } else {

                            // The callbacks object receives this fragment so that video lifecycle
                            // events reach the screen, and no countdown is started on this path.
                            videoMediaContent.videoController.videoLifecycleCallbacks =

                                LoadingFullscreenAdCallbacks(
                                    this@LoadingFullscreenAdFrag
                                )
                        }
                    } else {

                        with(viewModel) {
                            // An ad without video stays up for five seconds, and the count is set
                            // before the timer starts.
                            countdownSeconds.set(5)
                            startTimer()
                        }
                    }
                }
            }

            is TimerTick -> {

                binding.run {
                    // A null seconds value hides the countdown layout and clears its text, while
                    // any number shows it.
                    countdownTimerLayout.setVisibleIf(
                        cond = event.seconds != null,

                        hide = true
                    )

                    countdownText.text =
                        event.seconds?.toString()
                }
            }

            AdFinished -> {

                // Any exception from destroyNativeAd is only reported to Sentry, so the screen is
                // still popped afterwards.
                try {
                    binding.adTemplate.destroyNativeAd()
                } catch (e: Exception) {

                    Sentry.captureMessage(
                        "FULLSCREEN ADS DESTROY EXCEPTION -> RACE CONDITION?"
                    )
                }

                findNavController()
                    .popBackStack()
            }

            else -> Unit
        }
    }

    override fun onPause() {

        super.onPause()

        // Pausing stops the countdown so it does not keep running while the screen is hidden.
        viewModel
            .adTimerJob
            .cancelSafely()
    }

    override fun onResume() {

        super.onResume()

        with(viewModel) {
            // A non-null job means a countdown was started here earlier, so it starts again after
            // a pause, and a null job leaves nothing to restart.
            if (adTimerJob != null) {

                startTimer()
            }
        }
    }

    override fun onStateChanged(
        state: LoadingAdState
    ) {

        binding.actionButton.root.setVisibleIf(
            cond = state.isVisible,

            hide = true
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The back button does the same teardown as AdFinished: it destroys the ad, reports any
        // failure, then pops the back stack.
        binding.actionButton.setActionClick(
            R.string.general_back
        ) {

            try {
                binding.adTemplate.destroyNativeAd()
            } catch (e: Exception) {

                Sentry.captureMessage(
                    "FULLSCREEN ADS DESTROY EXCEPTION -> RACE CONDITION?"
                )
            }

            findNavController()
                .popBackStack()
        }
    }
}
