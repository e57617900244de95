/*
 * Copies the given description into state as is, with no trimming or blank check.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import publish.PublishPhotoState

class UpdateDescriptionMutator(val description: String) : (PublishPhotoState) -> PublishPhotoState {

    override fun invoke(state: PublishPhotoState): PublishPhotoState {
        return state.copy(
                description = description
        )
    }
}
