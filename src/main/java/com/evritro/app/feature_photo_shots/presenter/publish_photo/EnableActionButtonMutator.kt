/*
 * Sets the action button flag from the view model's current state, not from the state passed in,
 * and leaves every other field of the incoming state unchanged.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import publish.PublishPhotoState

class EnableActionButtonMutator(private val viewModel: PublishPhotoVm) : (PublishPhotoState) -> PublishPhotoState {

    override fun invoke(state: PublishPhotoState): PublishPhotoState {
        val currentState = viewModel.state
        // A description of only spaces counts as missing, so the button stays disabled.
        return state.copy(
                isButtonEnabled = currentState.location != null
                        && currentState.selectedCategories.isNotEmpty()
                        && currentState.eventSubTitle != null
                        && currentState.description?.isNotBlank() == true
        )
    }
}
