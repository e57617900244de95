/*
 * Update that sets only the isLoading flag, leaving other fields unchanged.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState

internal fun setLoadingUpdate(isLoading: Boolean): StateUpdate<CreatePrivateStreamState> = {
    copy(isLoading = isLoading)
}
