/*
 * Converts a gift event into an open-profile event carrying the gift event's profile value.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.GiftEvent
import videopager.OpenProfileEvent

internal fun OpenProfileEvent(event: GiftEvent): OpenProfileEvent {
    return OpenProfileEvent(profile = event.profile)
}
