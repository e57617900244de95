package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import androidx.lifecycle.SavedStateHandle

import app.profile.state.BaseViewModel
import coroutines.launchCoroutine
import app.events.ui.UpdateScheduledStreamState
import app.stream.participants.EventParticipantState
import app.stream.participants.EventParticipantsState
import resources.ResourceProvider

import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.feature_stream_events.domain.AddPromoter
import com.evritro.app.feature_stream_events.domain.GetPrivateEvent
import com.evritro.app.feature_stream_events.domain.RemovePromoter
import com.evritro.app.feature_stream_events.domain.StreamEventsUseCase
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent

class UpdateScheduledStreamViewModel(
    savedState: SavedStateHandle,
    val eventRepository: GetPrivateEvent,
    val promoterRepository: UpdateStreamEvent,
    val streamRepository: AddPromoter,
    val userRepository: RemovePromoter,
    val promoterStore: StreamEventsUseCase,
    val resourceProvider: ResourceProvider
) : BaseViewModel<UpdateScheduledStreamState>(UpdateScheduledStreamState()) {

    /**
     * The stream id must be in the saved state; without it the constructor throws.
     */
    val streamId: String = savedState.get<String>("streamId")!!

    init {
        // The first load passes false, so isEventUpdated starts false.
        loadEventData(false)
    }

    /**
     * isRefresh is stored as isEventUpdated, marking loads that follow a change; isLoading is
     * cleared only when the fetched event is applied.
     */
    fun loadEventData(isRefresh: Boolean) {
        setLoading(true)
        launchCoroutine {
            val event = eventRepository(streamId)
            mutateState {
                copy(
                    event = event,
                    isLoading = false,
                    isEventUpdated = isRefresh,
                    eventParticipantsState = event.toPromoterState()
                )
            }
        }
    }

    fun setLoading(loading: Boolean) {
        mutateState { copy(isLoading = loading) }
    }

    /**
     * Reloads afterwards so participants come from the stored event; isLoading stays true until
     * that reload finishes.
     */
    fun addPromoter(user: User, role: UserRole) {
        setLoading(true)
        launchCoroutine {
            streamRepository(streamId, user, role)
            loadEventData(true)
        }
    }

    /**
     * Does not reload the event, so isEventUpdated keeps its last value.
     */
    fun updateStream() {
        setLoading(true)
        launchCoroutine {
            promoterRepository(streamId)
            setLoading(false)
        }
    }

    companion object {
        fun StreamEvent.toPromoterState(): EventParticipantsState {
            // singleOrNull gives no lead photographer when there are zero or several photographer
            // promoters.
            val photographer = promoters.otherPromoters
                .filterIsInstance<EventPromoter.Photographer>()
                .singleOrNull()
            val leadPhotographer = photographer
                ?.let { EventParticipantState(it.user, it.invite.isAccepted) }
            val models = promoters.otherPromoters
                .filterIsInstance<EventPromoter.Model>()
                .map { EventParticipantState(it.user, it.invite.isAccepted) }
            // The owner counts as a model only when it is a model promoter
            val isHost = (if (promoters.owner is EventPromoter.Model) UserRole.MODEL else UserRole.LEAD_PHOTOGRAPHER) ==
                UserRole.MODEL
            // The lead photographer option is offered only when the owner is a model promoter.
            return EventParticipantsState(
                isLeadPhotographerOptionAvailable = isHost,
                leadPhotographer = leadPhotographer,
                models = models
            )
        }

        /**
         * Users are matched by id across the lead photographer and every model.
         */
        fun containsPromoter(user: User, participants: EventParticipantsState): Boolean =
            participants.leadPhotographer?.user?.id == user.id ||
                    participants.models.any { it.user.id == user.id }
    }
}
