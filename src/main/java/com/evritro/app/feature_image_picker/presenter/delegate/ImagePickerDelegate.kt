/*
 * Wraps the system content picker so a fragment can request an image and receive the chosen Uri,
 * or null, as a Flow. initImagePicker stores the fragment and view model and observes the fragment
 * lifecycle. onCreate then registers the launcher, so launchImagePicker must run after that
 * callback. Picker results and permission refusals both go through one shared channel.
 */
package com.evritro.app.feature_image_picker.presenter.delegate

import ads.AdsControlViewModel
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evritro.app.common.presenter.delegates.runWithAllImagesReadPermission
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.permissions.PermissionConsumer

class ImagePickerDelegate : DefaultLifecycleObserver {

    private lateinit var imagePickResultLauncher: ActivityResultLauncher<String>

    private lateinit var fragment: Fragment

    private lateinit var adsControlViewModel: AdsControlViewModel

    fun Fragment.initImagePicker(permissionConsumer: PermissionConsumer, viewModel: AdsControlViewModel) {
        fragment = this
        adsControlViewModel = viewModel

        lifecycle.addObserver(this@ImagePickerDelegate)
    }

    /**
     * registerForActivityResult must run before the fragment is started. So initImagePicker must be called
     * early enough that this callback runs in time.
     */
    override fun onCreate(owner: LifecycleOwner) {
        imagePickResultLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                imagePickChannel.trySend(uri)
            }
    }

    /**
     * With one slot and the oldest value dropped, trySend never fails for lack of room. If null
     * and then a Uri arrive before collection, only the Uri is delivered.
     */
    private val imagePickChannel = Channel<Uri?>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun launchImagePicker(): Flow<Uri?> {
        fragment.runWithAllImagesReadPermission(
            ::launchImagePickerWithGrantedPermission,
            ::sendNullResult,
        )
        return imagePickChannel.receiveAsFlow()
    }

    private fun launchImagePickerWithGrantedPermission() {
        adsControlViewModel.adsEnabled.set(false)
        imagePickResultLauncher.launch("image/*")
    }

    private fun sendNullResult() {
        imagePickChannel.trySend(null)
    }

    /** Delivers a picked image (null when cancelled) to the flow launchImagePicker returned. */
    fun imagePickResultListener(uri: Uri?) {
        imagePickChannel.trySend(uri)
    }
}
