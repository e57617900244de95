package com.evritro.app.feature_photo_shots.presenter.publish_photo

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.common.utils.extensions.hideKeyboard
import com.evritro.app.feature_photo_shots.data.remote.model.PublishFeedBody
import app.ui.binding.CategoriesScreenBinding
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.feed.publish.PhotoPublishInfo
import publish.PublishPhotoEvent
import publish.PublishPhotoState

class PublishButtonClickListener(
        private val binding: CategoriesScreenBinding,
        private val fragment: PublishPhotoFrag
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val descriptionField = binding.descriptionEt
        descriptionField.hideKeyboard()
        val viewModel = fragment.viewModelLazy.value
        val description = descriptionField.text.toString()
        val shareMap = (binding.toolbarBinding.switchShareMap as SwitchMaterial).isChecked
        // The photo is read from the path in the navigation arguments.
        val photo = File(fragment.navArgs.value.path)
        viewModel.launch {
            // isPublishing is set before the upload starts, and each outcome below resets it to
            // false.
            viewModel.mutateState { state ->
                state.copy(isPublishing = true)
            }
            val handle = viewModel.savedStateHandle
            // A photo passed together with a session was picked from the in-app gallery
            val source = if (handle.get<Any>("photoSession") != null)
                PublishFeedBody.PhotoSource.LIVE_STAGE_GALLERY
            else
                PublishFeedBody.PhotoSource.PHONE_GALLERY
            // A missing location is sent as an empty string. Without a saved aspect ratio, 4:5 is
            // used.
            val info = PhotoPublishInfo(
                    description = description,
                    shareMap = shareMap,
                    location = viewModel.state.location.orEmpty(),
                    categories = viewModel.state.selectedCategories,
                    streamId = viewModel.photoSession?.id,
                    source = source,
                    ratio = handle.get<PostPhotoAspectRatio>("photoAspectRatio")
                            ?: PostPhotoAspectRatio.RATIO_4_5
            )
            // A Result is either success or failure, so exactly one branch clears isPublishing.
            // That write goes straight to the store's state flow rather than through mutateState.
            viewModel.photoSessionUseCase.publish(info, photo).also { result ->
                if (result.isSuccess) {
                    viewModel.state.copy(isPublishing = false).also {
                        (viewModel.store.stateFlow as MutableStateFlow<PublishPhotoState>).value = it
                    }
                    // The success event is sent only after the publishing flag is cleared.
                    viewModel.sendEvent(PublishPhotoEvent.PublishSuccess)
                }
                result.onFailure { error ->
                    viewModel.state.copy(isPublishing = false).also {
                        (viewModel.store.stateFlow as MutableStateFlow<PublishPhotoState>).value = it
                    }
                    viewModel.onError(error)
                }
            }
        }
    }
}
