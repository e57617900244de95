/*
 * Loads the profile through the view model and copies the bio name and avatar into the
 * photographer fields of state; a failure goes to the view model's error handler unchanged.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

class LoadMyProfileCoroutine(private val viewModel: PublishPhotoVm) {

    suspend fun load() {
        viewModel.profileUseCase().apply {
            onSuccess {
                viewModel.mutateState { state ->
                    state.copy(
                            photographerName = it.bio.name,
                            photographerAvatar = it.bio.avatar
                    )
                }
            }
            onFailure { viewModel.onError(it) }
        }
    }
}
