/*
 * Turns a kick event into a moderator event that carries the same id.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.KickEvent
import contract.ModeratorEvent

internal fun KickEvent.toMenuResult() = ModeratorEvent(id)
