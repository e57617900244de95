/*
 * Maps an open-profile event to an open-profile effect whose id is the event's profile.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.OpenProfileEffect
import videopager.OpenProfileEvent

internal fun OpenProfileEffect(event: OpenProfileEvent): OpenProfileEffect {
    return OpenProfileEffect(id = event.profile)
}
