/*
 * Toggles the block on the event stream's main promoter and reports the outcome as a blocked or
 * failure event.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.BlockedEvent
import contract.DonateEvent
import contract.FailureEvent

/**
 * A missing promoter, user or id gives a failure without calling toggleBlockUser.
 */
internal suspend fun VideoPagerViewModel.toOnBlockResult(event: DonateEvent) = event.stream
    .promoters
    .main
    ?.user
    ?.id
    ?.let {
        try {
            toggleBlockUser(userId = it).getOrThrow()
            BlockedEvent(event.stream)
        }
        catch (ex: Exception) {
            FailureEvent(ex)
        }
    }
    ?: FailureEvent(Exception("no such user"))
