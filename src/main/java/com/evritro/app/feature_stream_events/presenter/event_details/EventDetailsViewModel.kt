/*
 * Drives an event details screen: construction starts loading, and buildUiState turns a loaded
 * StreamEvent into the one action the screen offers. State changes go through mutateState with
 * mutator objects, while errors go out once through sendEvent. Promoter checks all derive from the
 * event's owner and its list of other promoters.
 */
package com.evritro.app.feature_stream_events.presenter.event_details

import androidx.lifecycle.SavedStateHandle
import resources.ResourceProvider
import app.eventdetails.nav.ErrorState
import app.eventdetails.nav.EventAction
import app.eventdetails.nav.EventDetailsState
import app.eventdetails.nav.GoLiveAction
import app.eventdetails.nav.NoAction
import app.eventdetails.nav.WatchStreamAction
import app.profile.state.BaseViewModel
import eventdetails.UiState
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.EventPromoters
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.feature_notifications.domain.usecase.AcceptEventInvite
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_stream_events.domain.GetPrivateEvent
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventDetailsViewModel(
    handle: SavedStateHandle,
    val profileUseCase: GetCurrentUserProfile,
    val streamEventUseCase: GetPrivateEvent,
    val notificationUseCase: AcceptEventInvite,
    val sessionRepository: ResourceProvider,
) : BaseViewModel<EventDetailsState, UiState>(
    EventDetailsState(
        false, "", "", "", EventPromoters(null, emptyList()), "", "", "", "", "",
        null, null, false, false, null, NoAction, null, false
    )
) {
    private var promoterId: String? = null
    var loadJob: Job? = null
    var currentUserId: String? = null
    /**
     * Read once at construction; the !! throws if the saved state has no "eventId" entry, so the
     * screen cannot be created without it.
     */
    val eventId: String = handle.get<String>("eventId")!!

    /**
     * Runs after the property initializers above, so eventId is already set when loading begins.
     */
    init {
        loadEvent()
    }

    /**
     * Picks the action by status: SCHEDULED gives go-live, RUNNING with an owner gives
     * watch-stream, and anything else reports an error and yields NoAction. For example, a
     * scheduled event that began ten minutes ago with one promoter whose invite is not yet
     * accepted gives a disabled go-live action.
     */
    fun buildUiState(event: StreamEvent): EventAction {
        val status = event.status
        return if (status == StreamEvent.StreamStatus.SCHEDULED) {

            // Enabled only once the start time has passed and no other promoter still has an
            // unaccepted invite.
            val canGoLive = hasStarted(event) && event.promoters.filterActivePromoters().isEmpty()

            GoLiveAction(
                isEnabled = canGoLive,
                eventId = eventId
            )
        } else if (status == StreamEvent.StreamStatus.RUNNING && getOrganizerId(event) != null) {
            val hasStarted = hasStarted(event)
            // Not null here because the branch condition already checked it.
            val primaryId: String = getOrganizerId(event)!!

            WatchStreamAction(
                eventId = eventId,
                streamerId = primaryId,
                isEnabled = hasStarted
            )
        } else {
            val exception = Exception("Unexpected error 11")
            sendEvent(ErrorState(exception))
            NoAction
        }
    }

    fun loadEvent() {
        // Loading state is set before the launch, so the screen shows progress while the user and
        // the event are fetched.
        mutateState(LoadingStateMutator)
        launch { loadCurrentUserAndEvent() }
    }

    override fun onCleared() {
        loadJob?.cancel()
    }

    private fun getOrganizerId(event: StreamEvent): String? {
        return event.promoters.owner?.user?.id
    }

    private fun isOrganizer(event: StreamEvent, userId: String?): Boolean {
        return userId == getOrganizerId(event)
    }

    /**
     * Strict comparison: an event starting at exactly the current millisecond has not yet started.
     */
    fun hasStarted(event: StreamEvent): Boolean {
        return event.willStartAt.before(Date())
    }

    fun showError(e: Throwable) {
        mutateState(SetLoadingMutator(false))
        sendEvent(ErrorState(e))
    }

    /**
     * A null user id is rejected first, so it never matches an event that has no owner.
     */
    fun isPromoterUser(event: StreamEvent, userId: String?): Boolean =
        userId != null && (isOrganizer(event, userId) || event.promoters.otherPromoters.any { it.user.id == userId })

    fun filterActivePromoters(promoters: EventPromoters): List<EventPromoter> = promoters.filterActivePromoters()

    fun getPromoterUserId(event: StreamEvent): String? = getOrganizerId(event)

    fun refresh() {
        loadEvent()
    }

    fun setPaymentUnfinished(paymentIds: List<String>) {
        mutateState(SetPaymentUnfinishedMutator(paymentIds))
    }

    companion object {
        /**
         * Keeps only promoters whose invite is still pending (isAccepted false).
         */
        private fun EventPromoters.filterActivePromoters(): List<EventPromoter> =
            otherPromoters.filter {
                !it.invite.isAccepted
            }
    }
}
