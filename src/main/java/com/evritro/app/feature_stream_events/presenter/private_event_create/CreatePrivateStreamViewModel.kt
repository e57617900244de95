/*
 * Holds the form state for creating or editing a private stream and turns it into a
 * StreamEventData draft. Each setter builds a StateUpdate from a matching update function and
 * applies it through mutateState. One-off screen requests, such as the date picker, go out through
 * sendEvent. On creation the view model turns loading on and fetches initial data in a coroutine.
 * The listeners in this package drive everything else by calling these methods and launching the
 * longer calls.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import app.profile.state.BaseViewModel
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.feature_payments.domain.usecase.GetCurrentUserBillingDetails
import com.evritro.app.feature_payments.domain.usecase.GetPermittedPurchaseItems
import com.evritro.app.feature_stream_events.domain.CreateStreamEvent
import com.evritro.app.feature_stream_events.domain.GetCategories
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_stream_events.domain.ValidateStreamInfo
import com.evritro.app.feature_stream_events.domain.StreamEventsUseCase
import android.net.Uri
import createstream.CreatePrivateStreamState
import createstream.StreamEventFree
import createstream.StreamEventPaid
import kotlinx.coroutines.launch
import app.stream.participants.EventParticipantsState
import app.flags.PaymentRepository
import resources.ResourceProvider
import app.streamevent.model.StreamEventData
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CreatePrivateStreamViewModel(
    val eventRepository: CreateStreamEvent,
    val eventUseCase: UpdateStreamEvent,
    val promoterUseCase: StreamEventsUseCase,
    val streamEventsUseCase: GetCategories,
    val paymentUseCase: GetPermittedPurchaseItems,
    val billingUseCase: PaymentRepository,
    val priceUseCase: GetCurrentUserBillingDetails,
    val imageStorage: ResourceProvider
) : BaseViewModel<CreatePrivateStreamState, PrivateStreamEvent>(
    CreatePrivateStreamState(
        false, null, null, null, null, emptyList(), emptyList(), null, null,
        1.toDuration(DurationUnit.HOURS), false, UserRole.LEAD_PHOTOGRAPHER, EventParticipantsState()
    )
) {

    /**
     * Null while creating; once it is set, the submit click updates this stream instead of
     * creating a new one.
     */
    var streamId: String? = null

    init {
        // The loading flag is already on when fetchInitialData starts running.
        setLoading(true)
        launch { fetchInitialData() }
    }


    /**
     * Sends StreamEventFree only when the owner is a model who has not signed the release. Every
     * other owner, including one that is not a model, gets StreamEventPaid. Both events carry the
     * event id.
     */
    fun onEditEvent(event: StreamEvent) {
        sendEvent(event.promoters.owner.let {
            if (it is EventPromoter.Model && !it.isModelReleaseSigned) StreamEventFree(event.id)
            else StreamEventPaid(event.id)
        })
    }

    fun setLoading(value: Boolean) {
        mutateState(setLoadingUpdate(value))
    }


    /**
     * Runs the given update with the current state as its receiver and stores the result through
     * the base class.
     */
    fun mutateState(update: StateUpdate<CreatePrivateStreamState>) = super.mutateState { it.update() }

    fun buildEventDraft(): StreamEventData = buildEventDraft(this)

    fun isUserParticipant(user: User, participants: EventParticipantsState): Boolean =
        isUserParticipant(this, user, participants)

    fun setTitle(title: String) = mutateState(setTitleUpdate(title))

    fun setDescription(description: String) = mutateState(setDescriptionUpdate(description))

    fun setLocation(location: String) = mutateState(setLocationUpdate(location))

    fun setCoverUri(uri: Uri?) = mutateState(setCoverUriUpdate(uri))

    fun setStartTime(startTime: Long) = mutateState(setStartTimeUpdate(startTime))

    /**
     * Makes two separate updates: the role is stored first, then the participants state gets the
     * lead option derived from that role.
     */
    fun setUserRole(role: UserRole) {
        mutateState(setOrganizerRoleUpdate(role))
        // The lead photographer's slot is offered when the organizer is not the lead photographer.
        mutateState(updateParticipantsStateUpdate(setShowPhotographerOptionUpdate(role != UserRole.LEAD_PHOTOGRAPHER)))
    }

    fun updateCategoriesSelection(category: String) = mutateState(updateCategoriesSelectionUpdate(category))

    /**
     * Both removals change only the participants part of the state, through
     * updateParticipantsStateUpdate.
     */
    fun removeModel(user: User) = mutateState(updateParticipantsStateUpdate(removeModelUpdate(user)))

    fun removeLeadPhotographer(user: User) =
        mutateState(updateParticipantsStateUpdate(removeLeadPhotographerUpdate(user)))

    /** Asks the screen for the start date and time, from now on, opening on the one chosen. */
    fun showDatePicker() = sendEvent(ShowDatePicker(state.startTime, System.currentTimeMillis()))

    /** Switches the recording of the stream on or off. */
    fun toggleRecording() = mutateState { copy(isRecordingEnabled = !isRecordingEnabled) }

    companion object {
        @JvmStatic
        fun buildEventDraft(viewModel: CreatePrivateStreamViewModel): StreamEventData = viewModel.state.run {
            StreamEventData(
                StreamEventType.PRIVATE,
                role,
                title.orEmpty(),
                selectedCategories,
                image,
                description,
                location,
                duration?.toLong(DurationUnit.MINUTES)?.toInt(),
                willStartAt,
                ticketPrice?.price,
                if (role != UserRole.LEAD_PHOTOGRAPHER) participants.leadPhotographer?.user?.id else null,
                participants.models.map { it.user.id }
            )
        }

        @JvmStatic
        fun isUserParticipant(viewModel: CreatePrivateStreamViewModel, user: User, participants: EventParticipantsState): Boolean {
            return participants.leadPhotographer?.user?.id == user.id ||
                    participants.models.any { it.user.id == user.id }
        }
    }
}
