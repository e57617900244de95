/*
 * Holds and edits the form state for creating or updating a public stream event, then sends the
 * user to the next screen for the saved event. On creation it shows loading while the categories
 * are fetched. Setters from the screen fold each change into CreatePublicStreamState through
 * mutateState, and participant edits go through updateParticipantsState into the nested
 * EventParticipantsState. saveStream builds the payload from that state with buildStreamEvent. It
 * then creates the event after validation, or updates it when streamId is set, clears loading and
 * passes the result to onStreamEventLoaded; failures are sent as ErrorEvent.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.feature_stream_events.domain.CreateStreamEvent
import com.evritro.app.feature_stream_events.domain.GetCategories
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_stream_events.domain.ValidateStreamInfo
import com.evritro.app.feature_stream_events.domain.StreamEventsUseCase
import app.events.presenter.CreatePublicStreamState
import app.events.presenter.NavigateToBroadcast
import app.events.presenter.NavigateToEventDetails
import app.events.presenter.NavigateToEventLobby
import app.events.presenter.SignModelRelease
import app.events.presenter.StreamEvent2
import publicstream.ErrorEvent
import com.evritro.app.common.utils.flatMapResult
import kotlinx.coroutines.launch
import app.profile.state.BaseViewModel
import app.profile.state.RegistrationEvent
import app.stream.participants.EventParticipantState
import app.stream.participants.EventParticipantsState
import resources.ResourceProvider
import app.streamevent.model.StreamEventData

/**
 * ViewModel for creating public stream event
 * @property createStreamEvent use case to create stream event
 * @property updateStreamEvent use case to update an existing stream event
 * @property validateStreamInfo use case to validate stream event info
 * @property getCategories use case to get categories
 * @property resourceProvider provider of app resources
 */
class CreatePublicStreamViewModel(
    internal val createStreamEvent: CreateStreamEvent,
    internal val updateStreamEvent: UpdateStreamEvent,
    internal val validateStreamInfo: StreamEventsUseCase,
    internal val getCategories: GetCategories,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<CreatePublicStreamState, StreamEvent2>(
        CreatePublicStreamState(
            false,
            null,
            null,
            emptyList(),
            emptyList(),
            UserRole.LEAD_PHOTOGRAPHER,
            EventParticipantsState(),
            false,
            null,
            null,
            null,
        ),
    ) {
    /**
     * When non-null, saveStream updates the event with this id instead of creating a new one, so
     * it must be set before saveStream is called.
     */
    var streamId: String? = null

    init {
        // Loading stays on until fetchCategories finishes, whether the fetch succeeds or fails.
        setLoading(loading = true)
        fetchCategories()
    }

    private fun fetchCategories() {
        launch {
            val categories = getCategories()
            // On failure the permitted categories fall back to an empty list and loading is still
            // cleared; the error is then sent as an ErrorEvent.
            mutateState {
                copy(
                    permittedCategories = categories.getOrDefault(emptyList()),
                    isLoading = false,
                )
            }
            categories.onFailure { sendEvent(ErrorEvent(it)) }
        }
    }

    /**
     * Sends the navigation event matching the loaded stream event
     * @param streamEvent [StreamEvent] to launch according to event state
     */
    fun onStreamEventLoaded(streamEvent: StreamEvent) {
        val participants = streamEvent.promoters
        // The branches are checked in order, so an unsigned model release wins over every other
        // case. For example, a signed Model owner with one other promoter skips the first two
        // branches and goes to the lobby, while a signed Model owner alone falls through to the
        // last branch.
        sendEvent(
            when {
                participants.owner is EventPromoter.Model && !participants.owner.isModelReleaseSigned -> {
                    SignModelRelease(eventId = streamEvent.id)
                }

                participants.owner is EventPromoter.Photographer && participants.otherPromoters.isEmpty() -> {
                    // A photographer owner with no other promoters goes to the event details when
                    // the event is scheduled for later, otherwise straight to the broadcast.
                    if (state.scheduleFutureEvent) {
                        NavigateToEventDetails(eventId = streamEvent.id)
                    } else {
                        NavigateToBroadcast(eventId = streamEvent.id)
                    }
                }

                // Any event with other promoters goes to the lobby first, whatever the owner type.
                participants.otherPromoters.isNotEmpty() -> {
                    NavigateToEventLobby(eventId = streamEvent.id)
                }

                else -> {
                    // Remaining owners with no other promoters follow the same schedule rule as a
                    // solo photographer.
                    if (state.scheduleFutureEvent) {
                        NavigateToEventDetails(eventId = streamEvent.id)
                    } else {
                        NavigateToBroadcast(eventId = streamEvent.id)
                    }
                }
            },
        )
    }

    /**
     * Creates the stream event from the state, or updates it when [streamId] is set
     */
    fun saveStream() {
        // Both paths turn loading on before launching, and the launched coroutine turns it off
        // again once the save returns.
        streamId?.let {
            setLoading(loading = true)
            updateStream(it)
        } ?: run {
            setLoading(loading = true)
            createStream()
        }
    }

    private fun createStream() {
        launch {
            // Validation runs first, and flatMapResult only calls createStreamEvent when
            // validation succeeds, so a validation failure arrives as the failure of streamEvent.
            val streamEvent = validateStreamInfo.validate(buildStreamEvent(this@CreatePublicStreamViewModel), null).flatMapResult { createStreamEvent(it) }
            // Loading is cleared before the result is handled, for success and failure alike.
            setLoading(loading = false)
            streamEvent.onSuccess(::onStreamEventLoaded).onFailure { sendEvent(ErrorEvent(it)) }
        }
    }

    private fun updateStream(streamId: String) {
        launch {
            // The update path sends the built data straight to updateStreamEvent, with no validate
            // call before it.
            val streamEvent = updateStreamEvent(streamId, buildStreamEvent(this@CreatePublicStreamViewModel), null)
            setLoading(loading = false)
            streamEvent.onSuccess(::onStreamEventLoaded).onFailure { sendEvent(ErrorEvent(it)) }
        }
    }

    /**
     * Set loading state
     * @param loading value of loading state
     */
    fun setLoading(loading: Boolean) {
        mutateState { copy(isLoading = loading) }
    }

    fun updateScheduleFutureEventSwitch(scheduleFutureEvent: Boolean) {
        mutateState { copy(scheduleFutureEvent = scheduleFutureEvent) }
    }

    fun setLeadPhotographer(user: User) {
        updateParticipantsState {
            // A user already in the lead photographer slot or among the models is left where they
            // are; otherwise the user replaces any current lead photographer.
            if (isUserParticipant(this@CreatePublicStreamViewModel, user, this)) {
                this
            } else {
                copy(leadPhotographer = EventParticipantState(user, false))
            }
        }
    }

    fun addModel(user: User) {
        updateParticipantsState {
            // Skips users already present in either role, so the same user cannot be added as a
            // model twice or be both model and lead photographer.
            if (isUserParticipant(this@CreatePublicStreamViewModel, user, this)) {
                this
            } else {
                copy(models = models + EventParticipantState(user, false))
            }
        }
    }

    /**
     * Lets callers write the update as a lambda with the current state as receiver; the returned
     * copy replaces the state through the base class.
     */
    fun mutateState(update: CreatePublicStreamState.() -> CreatePublicStreamState) = super.mutateState { it.update() }

    private fun updateParticipantsState(update: EventParticipantsState.() -> EventParticipantsState) {
        // Rebuilds only the nested participants state and copies it into the outer state.
        mutateState { copy(eventParticipantsState = eventParticipantsState.update()) }
    }

    fun setStartTime(startTime: Long) = mutateState(SetStartTimeMutator(startTime))

    fun setTitle(title: String) = mutateState(SetTitleMutator(title))

    fun setDescription(description: String) = mutateState(SetDescriptionMutator(description))

    fun setLocation(location: String) = mutateState(SetLocationMutator(location))

    fun setCoverUri(coverUri: android.net.Uri) = mutateState(SetCoverUriMutator(coverUri))

    fun setOrganizerRole(role: UserRole) {
        mutateState(SetOrganizerRoleMutator(role))
        // The lead photographer's slot is offered when the organizer is not the lead photographer.
        updateParticipantsState(SetShowPhotographerOptionMutator(role != UserRole.LEAD_PHOTOGRAPHER))
    }

    fun updateCategoriesSelection(category: String) = mutateState(UpdateCategoriesSelectionMutator(category))

    fun removeModel(user: User) = updateParticipantsState(RemoveModelMutator(user))

    fun removeLeadPhotographer(user: User) = updateParticipantsState(RemoveLeadPhotographerMutator(user))

    companion object {
        // Builds the save payload from the current state. Wallpaper, description and start date
        // are only sent when scheduleFutureEvent is on, a null title becomes an empty string,
        // duration is fixed at 60 and no reminder is set.
        internal fun buildStreamEvent(new: CreatePublicStreamViewModel) =
            StreamEventData(
                streamEventType = StreamEventType.PUBLIC,
                organizerRole = new.state.organizerRole,
                title = new.state.title ?: "",
                categories = new.state.selectedCategories,
                wallpaperUri = if (new.state.scheduleFutureEvent) new.state.wallpaperUri else null,
                description = if (new.state.scheduleFutureEvent) new.state.description else null,
                location = new.state.location,
                duration = 60,
                startDateMs = if (new.state.scheduleFutureEvent) new.state.startDateMs else null,
                reminderTimeMs = null,
                leadPhotographerId =
                    if (new.state.organizerRole != UserRole.LEAD_PHOTOGRAPHER) {
                        // A lead photographer id is only sent when the organizer has another role.
                        // For example, an organizer who switches to LEAD_PHOTOGRAPHER after
                        // picking a photographer sends null here, although the picked user stays
                        // in the state.
                        new.state.eventParticipantsState.leadPhotographer
                            ?.user
                            ?.id
                    } else {
                        null
                    },
                models = new.state.eventParticipantsState.models.map { it.user.id },
            )

        // Matches by user id: true when the id equals the lead photographer's id or any model's
        // id; an empty lead slot counts as no match.
        private fun isUserParticipant(
            new: CreatePublicStreamViewModel,
            user: User,
            participantsState: EventParticipantsState,
        ): Boolean =
            participantsState.leadPhotographer
                ?.user
                ?.id
                ?.let { it == user.id } == true ||
                participantsState.models.map { it.user }.any { it.id == user.id }
    }
}
