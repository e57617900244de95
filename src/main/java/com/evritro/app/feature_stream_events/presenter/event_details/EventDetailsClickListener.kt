/*
 * Handles a click on the event details screen, choosing what to do from kind. Kind 0 shows the
 * private stream instructions sheet, wrapping the String payload in an InstructionsCallback. Any
 * other kind treats the payload as an EventPromoter and either accepts the invitation through the
 * fragment's view model, reloading the event on success and showing the error on failure, or asks
 * for the model release to be signed.
 */
package com.evritro.app.feature_stream_events.presenter.event_details

import android.view.View
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.feature_stream_events.presenter.dialog.PrivateStreamInstructionsBottomSheet
import app.eventdetails.nav.SignModelRelease
import app.misc.MiscUtils.launchCoroutine

class EventDetailsClickListener(
    private val fragment: EventDetailsFrag,
    private val payload: Any,
    private val kind: Int, // 0 = private stream instructions, otherwise accept invitation
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                PrivateStreamInstructionsBottomSheet(InstructionsCallback(fragment, payload as String)).show(
                    fragment.childFragmentManager,
                    PrivateStreamInstructionsBottomSheet::class.java.name,
                )
            }
            else -> {
                val promoter = payload as EventPromoter
                val viewModel = fragment.viewModel
                val eventId = viewModel.eventId
                // Every promoter accepts directly except a Model whose release is unsigned, which
                // falls through to the SignModelRelease event instead.
                if (!(promoter is EventPromoter.Model && !promoter.isModelReleaseSigned)) {
                    // accept the invitation, then reload the event
                    viewModel.launchCoroutine {
                        viewModel.notificationUseCase(eventId).also { result ->
                            val e = result.exceptionOrNull()
                            if (e == null) {
                                viewModel.loadEvent()
                            } else {
                                viewModel.showError(e)
                            }
                        }
                    }
                    return
                }
                viewModel.sendEvent(SignModelRelease(eventId))
            }
        }
    }
}
