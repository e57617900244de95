/*
 * Holds the edit form for one scheduled stream, whose id is read from saved state, and loads that
 * stream when created. Form setters apply small state updates through mutateState. Loading, adding
 * or removing promoters and saving each run in a coroutine through an action object that is handed
 * this view model. The companion maps a stored event to the participants state and checks whether
 * a user is already a participant.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.evritro.app.common.models.domain.StreamEventType
import events.isPrivate

import app.profile.state.BaseViewModel
import app.misc.MiscUtils.launchCoroutine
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
) : BaseViewModel<UpdateScheduledStreamState, UpdateScheduledStreamEvent>(
    UpdateScheduledStreamState(
        false, null, null, null, null, UserRole.LEAD_PHOTOGRAPHER, EventParticipantsState(),
        emptyList<String>(), null, null, null, null
    )
) {

    /**
     * The !! throws if saved state has no "streamId", so creating the view model fails without it.
     */
    val streamId: String = savedState.get<String>("streamId")!!

    /**
     * Kotlin runs initializers in declaration order, so streamId is already set when this first
     * full load starts.
     */
    init {
        loadEvent(false)
    }

    /**
     * A full load replaces the whole form with the server copy; with updateParticipants only the
     * participants are replaced.
     */
    fun loadEvent(updateParticipants: Boolean) {
        setLoading(true)
        launchCoroutine {
            LoadEventDataAction(this@UpdateScheduledStreamViewModel, updateParticipants)()
            // Only a participants reload clears the loading flag here. A full load does not clear
            // it in this method.
            if (updateParticipants) setLoading(false)
        }
    }

    fun setLoading(loading: Boolean) {
        mutateState(SetLoadingUpdate(loading))
    }

    fun setTitle(title: String) = mutateState(SetTitleUpdate(title))

    fun setDescription(description: String) = mutateState(SetDescriptionUpdate(description))

    fun setLocation(location: String) = mutateState(SetLocationUpdate(location))

    fun setCoverUri(uri: Uri?) = mutateState(SetCoverUriUpdate(uri))

    /**
     * Any type for which isPrivate() is true becomes PUBLIC, and every other type becomes PRIVATE.
     */
    fun togglePrivate() = mutateState {
        it.copy(type = if (it.type.isPrivate()) StreamEventType.PUBLIC else StreamEventType.PRIVATE)
    }

    fun toPromoterState(event: StreamEvent): EventParticipantsState = event.toPromoterState()

    /**
     * Adds the promoter, then reloads the participants from the stored event.
     */
    fun addPromoter(user: User, role: UserRole) {
        setLoading(true)
        launchCoroutine { AddPromoterAction(this@UpdateScheduledStreamViewModel, user, role)() }
    }

    /**
     * Calls the add action for each user in list order inside one coroutine. Unlike addPromoter,
     * it does not set the loading flag.
     */
    fun addPromoters(users: List<User>, role: UserRole) {
        launchCoroutine {
            users.forEach { AddPromoterAction(this@UpdateScheduledStreamViewModel, it, role)() }
        }
    }

    fun removePromoter(user: User) {
        // The loading flag is not set before a removal.
        launchCoroutine { RemovePromoterAction(this@UpdateScheduledStreamViewModel, user)() }
    }

    /**
     * Validates and saves the form; success arrives as ScheduledStreamSaved.
     */
    fun updateStream() = save()

    /**
     * Sets loading before launching, so the flag is on while the save action runs.
     */
    fun save() {
        setLoading(true)
        launchCoroutine { UpdateStreamAction(this@UpdateScheduledStreamViewModel)() }
    }

    companion object {
        fun StreamEvent.toPromoterState(): EventParticipantsState {
            // singleOrNull gives null when there are zero or several Photographer promoters. For
            // example, two photographers leave no lead photographer.
            val photographer = promoters.otherPromoters
                .filterIsInstance<EventPromoter.Photographer>()
                .singleOrNull()
            val leadPhotographer = photographer
                ?.let { EventParticipantState(it.user, it.invite.isAccepted) }
            // Every Model promoter becomes a participant, in list order, carrying its invite's
            // accepted flag.
            val models = promoters.otherPromoters
                .filterIsInstance<EventPromoter.Model>()
                .map { EventParticipantState(it.user, it.invite.isAccepted) }
            // The owner counts as a model only when it is a model promoter
            val isHost = (if (promoters.owner is EventPromoter.Model) UserRole.MODEL else UserRole.LEAD_PHOTOGRAPHER) ==
                UserRole.MODEL
            // leadPhotographerOptionAvailable is true only when the owner is a Model promoter. A
            // Photographer owner, for example, gives false.
            return EventParticipantsState(
                leadPhotographerOptionAvailable = isHost,
                leadPhotographer = leadPhotographer,
                models = models
            )
        }

        /**
         * Compares by id, so a different User instance with the same id counts as present. The
         * owner is not part of the participants state, so it is not checked here.
         */
        fun containsPromoter(user: User, participants: EventParticipantsState): Boolean =
            participants.leadPhotographer?.user?.id == user.id ||
                    participants.models.any { it.user.id == user.id }
    }
}
