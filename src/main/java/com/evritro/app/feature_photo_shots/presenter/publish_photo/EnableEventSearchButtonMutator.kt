/*
 * Turns event search on in the given state and copies every other field unchanged.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import publish.PublishPhotoState

object EnableEventSearchButtonMutator : (PublishPhotoState) -> PublishPhotoState {
    override fun invoke(state: PublishPhotoState): PublishPhotoState {
        return state.copy(
                isEventSearchEnabled = true
        )
    }
}
