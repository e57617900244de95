/*
 * Loads the user's profile and then the event, and maps the event into the details screen state,
 * including which primary action the screen offers. loadCurrentUserAndEvent stores currentUserId
 * before fetching, because buildState compares promoters and invites against it. Each successful
 * fetch replaces the refresh job held in loadJob, which refetches every minute until the start
 * time. It then passes buildState to mutateState so the result is applied to the current state.
 * Failures from either use case go to showError.
 */
package com.evritro.app.feature_stream_events.presenter.event_details

import com.evritro.app.R
import com.evritro.app.common.models.domain.StreamEvent
import app.eventdetails.nav.AcceptInvitationAction
import app.eventdetails.nav.BuyTicketAction
import app.eventdetails.nav.ErrorState
import app.eventdetails.nav.EventAction
import app.eventdetails.nav.EventDetailsState
import eventdetails.FinishedAction
import eventdetails.NoAction
import eventdetails.NotRunningAction
import app.eventdetails.nav.WatchStreamAction
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mapping.MappingKeys
import app.misc.MiscUtils.formatDateTime
import app.misc.MiscUtils.launchCoroutine
import java.util.Date

suspend fun EventDetailsViewModel.loadCurrentUserAndEvent() {
    val profileResult = profileUseCase()
    if (profileResult.isSuccess) {
        // Stored before fetchEvent so buildState can tell whether this user is a promoter or an
        // invitee; when the profile fails, the event is not fetched at all.
        currentUserId = profileResult.getOrThrow().bio.id
        fetchEvent()
    }
    profileResult.exceptionOrNull()?.let {
        showError(it)
    }
}

private fun EventDetailsViewModel.fetchEvent() {
    launchCoroutine {
        val evResult = streamEventUseCase(eventId)
        val evError = evResult.exceptionOrNull()
        if (evError == null) {
            val ev = evResult.getOrThrow()
            val startMs = ev.willStartAt.time
            // Keeps a single refresh job: the previous one is cancelled, even when it is the timer
            // that triggered this fetch, and the new one starts its own 60-second wait.
            loadJob?.cancel()
            loadJob = this@fetchEvent.launchCoroutine {
                runStatingTimer(startMs)
            }
            mutateState {
                buildState(ev, it)
            }
            return@launchCoroutine
        }
        showError(evError)
    }
}

// Refreshes the event once a minute until its start time has passed.
private suspend fun EventDetailsViewModel.runStatingTimer(startAt: Long) {
    val maxTimeMs = startAt
    // An event whose start time has passed gets no refresh; one starting in, say, 150 seconds is
    // refetched after 60 seconds, and that fetch replaces this job with a new timer.
    if (maxTimeMs <= System.currentTimeMillis()) return
    delay(60_000L)
    while (true) {
        if (currentCoroutineContext().isActive) {
            fetchEvent()
        }
        if (maxTimeMs > System.currentTimeMillis()) {
            delay(60_000L)
            continue
        }
        return
    }
}

private fun EventDetailsViewModel.buildState(
    ev: StreamEvent,
    state: EventDetailsState,
): EventDetailsState {
    val primaryClickListener: EventAction
    val wallpaper = ev.wallpaper
    val promoters = ev.promoters
    // Falls back from the wallpaper to the owner's avatar, then to an empty string.
    val imageUrl = wallpaper ?: promoters.owner?.user?.avatar ?: ""
    // Uses the default locale, so 12.5 becomes 12.50 or 12,50 depending on the device.
    val priceText = String.format("%.2f", ev.price)
    val description = ev.description ?: ""
    val joinedCategories = ev.categories.joinToString()
    val dateText = formatDateTime(ev.willStartAt, ev.duration)
    val uid = currentUserId
    // Sold invites count as text, set only for a promoter user when filterActivePromoters returns
    // an empty list; it ends up in soldInvitesRemainingCount.
    val hostNameText = if (isPromoterUser(ev, uid) && filterActivePromoters(promoters).isEmpty()) {
        ev.soldInvitesCount?.toString()
    } else {
        null
    }
    val warningText = if (!isPromoterUser(ev, uid)) {
        null
    } else {
        val notReady = filterActivePromoters(promoters)
        // One not-ready promoter picks the short warning and two or more the longer one; the names
        // are joined with NotReadyPromoterName and passed to formatWarning.
        val resId = when {
            notReady.isEmpty() -> null
            notReady.size == 1 -> R.string.warning_promoter_not_ready_short
            else -> R.string.warning_promoter_not_ready
        }
        if (resId != null) {
            sessionRepository.formatWarning(resId, notReady.joinToString(transform = NotReadyPromoterName))
        } else {
            null
        }
    }
    val warningVisible = isPromoterUser(ev, uid) && !hasStarted(ev)
    val duration = ev.duration
    // Duration is in minutes, so 90 gives 5,400,000 ms; with a null duration only the event status
    // marks it finished.
    val durMs = if (duration != null) duration * 60_000 else 0
    val endTime = Date(ev.willStartAt.time + durMs)
    val nowDate = Date(System.currentTimeMillis())
    // Finished wins over every other action, either by an elapsed end time or by the FINISHED
    // status.
    if (duration != null && endTime.before(nowDate)) {
        primaryClickListener = FinishedAction
    } else if (ev.status == StreamEvent.StreamStatus.FINISHED) {
        primaryClickListener = FinishedAction
    } else {
        // The current user found among otherPromoters with an invite not yet accepted gets
        // AcceptInvitationAction; with no invite or an accepted one, buildUiState decides.
        val acceptable = promoters.otherPromoters.firstOrNull { it.user.id == uid }
        if (acceptable != null) {
            val inviteState = acceptable.invite
            primaryClickListener = if (inviteState != null && !inviteState.isAccepted) {
                AcceptInvitationAction(acceptable)
            } else {
                buildUiState(ev)
            }
        } else if (isPromoterUser(ev, uid)) {
            primaryClickListener = buildUiState(ev)
        } else {
            val type = ev.type
            // Special types get WatchStreamAction whatever the status when a promoter user id is
            // present.
            if (MappingKeys.isSpecialType(type)) {
                val specialPid = getPromoterUserId(ev)
                if (specialPid != null) {
                    primaryClickListener = WatchStreamAction(
                        hasStarted(ev),
                        eventId,
                        specialPid,
                    )
                } else {
                    sendEvent(ErrorState(Exception("Unexpected error 23")))
                    primaryClickListener = NoAction
                }
            } else if (ev.isPublic == false && !MappingKeys.isSpecialType(type)) {
                primaryClickListener = BuyTicketAction(
                    filterActivePromoters(promoters).isEmpty(),
                    eventId,
                    uid.orEmpty(),
                )
            } else if (ev.status == StreamEvent.StreamStatus.RUNNING || MappingKeys.isSpecialType(type)) {
                val pid = getPromoterUserId(ev)
                if (pid != null) {
                    primaryClickListener = WatchStreamAction(
                        hasStarted(ev),
                        eventId,
                        getPromoterUserId(ev)!!,
                    )
                } else {
                    val exc = Exception("Unexpected error 23")
                    sendEvent(ErrorState(exc))
                    primaryClickListener = NoAction
                }
            } else {
                // Reached by non-special events whose isPublic is true or null and whose status is
                // not RUNNING.
                primaryClickListener = NotRunningAction
            }
        }
    }
    // Fields not set here, such as paymentInitiated, keep their values from the current state.
    return state.copy(
        loading = false,
        eventId = ev.id,
        title = ev.title,
        imageUrl = imageUrl,
        listPromoters = promoters,
        price = priceText,
        description = description,
        address = ev.location,
        joinedCategories = joinedCategories,
        datetime = dateText,
        soldInvitesRemainingCount = hostNameText,
        promotersWarning = warningText,
        contentVisible = true,
        warningVisible = warningVisible,
        primaryClickListener = primaryClickListener,
        eventType = ev.type,
        hostVisible = isPromoterUser(ev, currentUserId),
    )
}
