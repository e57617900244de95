/*
 * Keeps the public stream lobby state by loading the stream for the saved event id and splitting
 * its other promoters into an optional lead photographer and a list of models. The first fetch
 * starts in init, and swipe refresh repeats it. While any invite is pending, a countdown
 * re-fetches every ten seconds, and a failed fetch ends that polling.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_lobby

import androidx.lifecycle.SavedStateHandle
import app.profile.state.BaseViewModel
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.EventPromoters
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lobby.PublicStreamLobbyState
import lobby.ShowErrorEvent
import lobby.PublicStreamLobbyEvent
import app.stream.participants.EventParticipantState
import app.stream.participants.EventParticipantsState

class PublicStreamLobbyViewModel(
	savedStateHandle: SavedStateHandle,
	private val findStreamByIdUseCase: FindStreamByIdUseCase
) : BaseViewModel<PublicStreamLobbyState, PublicStreamLobbyEvent>(
	initialState = PublicStreamLobbyState(
		loading = true,
		participants = EventParticipantsState(),
		allPromotersVerified = false
	)
) {

	/**
	 * Construction throws if the saved state has no eventId value.
	 */
	val eventId = savedStateHandle.get<String>("eventId")!!

	/**
	 * Each result with pending invites cancels this job before replacing it, so only one countdown
	 * waits at a time.
	 */
	private var countdownJob: Job? = null

	init {
		mutateState { it.copy(loading = true) }
		launch {
			fetchParticipants()
		}
	}

	fun callStartStream() {
		mutateState(CallStartStreamMutator(this))
	}

	fun callNavigateToProfile(participant: EventParticipantState) {
		mutateState(CallNavigateToProfileMutator(this, participant))
	}

	suspend fun fetchParticipants() {
		findStreamByIdUseCase.findStreamById(eventId).fold(
			onFailure = { error ->
				mutateState {
					it.copy(loading = false)
				}
				sendEvent(ShowErrorEvent(error))
			},
			onSuccess = { streamEvent ->
				mutateState {
					// Only the first photographer becomes the lead, so with two photographers the
					// second is dropped.
					val leadPhotographer = streamEvent.promoters.otherPromoters
						.filterIsInstance<EventPromoter.Photographer>().firstOrNull()?.let {
							EventParticipantState(it.user, it.invite.isAccepted)
						}
					val models = streamEvent.promoters.otherPromoters
						.filterIsInstance<EventPromoter.Model>().map { EventParticipantState(it.user, it.invite.isAccepted) }
					val participants = EventParticipantsState(
						leadPhotographerOptionAvailable = leadPhotographer != null,
						leadPhotographer = leadPhotographer,
						models = models
					)
					PublicStreamLobbyState(
						loading = false,
						participants = participants,
						allPromotersVerified = areAllPromotersVerified(streamEvent.promoters)
					)
				}
				if (!areAllPromotersVerified(streamEvent.promoters)) {
					countdownJob?.cancel()
					countdownJob = launch { launchCountdownTimer() }
				}
			}
		)
	}

	// Fetches the participants again after a pause while some promoters have not accepted yet.
	private suspend fun CoroutineScope.launchCountdownTimer() {
		delay(10_000L)
		// A cancelled job skips the re-fetch, which is launched in the view model scope rather
		// than inside this job.
		if (isActive) {
			this@PublicStreamLobbyViewModel.launch { fetchParticipants() }
		}
	}

	companion object {
		fun areAllPromotersVerified(promoters: EventPromoters): Boolean {
			// With three promoters and one pending invite, one is left after filtering and the
			// result is false. With no other promoters, the result is true.
			val otherPromoters = promoters.otherPromoters.filter { !it.invite.isAccepted }
			return otherPromoters.isEmpty()
		}
	}
}
