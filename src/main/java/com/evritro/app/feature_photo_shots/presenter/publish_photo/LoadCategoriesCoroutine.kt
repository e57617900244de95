/*
 * Fetches categories through the view model and stores them as the permitted categories in state,
 * or reports the failure through the view model's error handler.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

class LoadCategoriesCoroutine(private val viewModel: PublishPhotoVm) {

    suspend fun load() {
        // On failure the exception is wrapped in a new one whose message embeds its text, and
        // state is left as it was.
        viewModel.streamEventsRepository().fold(
                onSuccess = {
                    viewModel.mutateState { state ->
                        state.copy(
                                permittedCategories = it
                        )
                    }
                },
                onFailure = { exception ->
                    viewModel.onError(
                            Exception("Getting categories exception -> $exception")
                    )
                }
        )

    }
}
