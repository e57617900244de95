/*
 * Handles the publish tap by reading the description, share switch and photo path from the screen,
 * then working inside a view model coroutine. There it marks state as loading, builds a
 * PhotoPublishInfo from the view model's state and saved arguments, and hands it with the photo
 * file to the publish use case. On success it clears loading and sends a success event. On failure
 * it clears loading and passes the error to the view model.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.common.utils.extensions.hideKeyboard
import com.evritro.app.feature_photo_shots.data.remote.model.PublishFeedBody
import com.evritro.app.databinding.FragPublishPhotoBinding
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.feed.publish.PhotoPublishInfo
import publish.PublishPhotoEvent
import publish.PublishPhotoState

class PublishButtonClickListener(
        private val binding: FragPublishPhotoBinding,
        private val fragment: PublishPhotoFrag
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val descriptionField = binding.descriptionEt
        // The keyboard is hidden and all field values are read here, before launch, so what gets
        // published is fixed at the moment of the tap.
        descriptionField.hideKeyboard()
        val viewModel = fragment.viewModel
        val description = descriptionField.text.toString()
        // The checked state of the share-map switch is sent as notSafeContent.
        val shareMap = (binding.toolbarBinding.switchShareMap as SwitchMaterial).isChecked
        val photo = File(fragment.navArgs.path)
        viewModel.launch {
            // isLoading is set before the upload starts, and each outcome below resets it to
            // false.
            viewModel.mutateState { state ->
                state.copy(isLoading = true)
            }
            val handle = viewModel.savedStateHandle
            // A photo passed together with a session was picked from the in-app gallery
            val source = if (handle.get<Any>("photoSession") != null)
                PublishFeedBody.PhotoSource.LIVE_STAGE_GALLERY
            else
                PublishFeedBody.PhotoSource.PHONE_GALLERY
            // Location falls back to an empty string when none is set, and the aspect ratio
            // defaults to 4:5 when the saved arguments carry none.
            val info = PhotoPublishInfo(
                    description = description,
                    notSafeContent = shareMap,
                    location = viewModel.state.location.orEmpty(),
                    categories = viewModel.state.selectedCategories,
                    streamId = viewModel.photoSession?.id,
                    photoSource = source,
                    photoAspectRatio = handle.get<PostPhotoAspectRatio>("photoAspectRatio")
                            ?: PostPhotoAspectRatio.RATIO_4_5
            )
            // A Result is either success or failure, so exactly one branch clears isLoading.
            // That write goes straight to the store's state flow rather than through mutateState.
            viewModel.photoSessionUseCase(info, photo).also { result ->
                if (result.isSuccess) {
                    viewModel.state.copy(isLoading = false).also {
                        (viewModel.store.stateFlow as MutableStateFlow<PublishPhotoState>).value = it
                    }
                    // The success event is sent only after loading has been cleared.
                    viewModel.sendEvent(PublishPhotoEvent.PublishSuccess)
                }
                result.onFailure { error ->
                    viewModel.state.copy(isLoading = false).also {
                        (viewModel.store.stateFlow as MutableStateFlow<PublishPhotoState>).value = it
                    }
                    viewModel.onError(error)
                }
            }
        }
    }
}
