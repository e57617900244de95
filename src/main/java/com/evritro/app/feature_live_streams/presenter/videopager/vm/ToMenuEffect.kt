/*
 * Turns a moderator event into a menu-opening effect with the same id.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.ModeratorEvent
import contract.OpenMenuEffect

internal fun ModeratorEvent.toMenuEffect() = OpenMenuEffect(id)
