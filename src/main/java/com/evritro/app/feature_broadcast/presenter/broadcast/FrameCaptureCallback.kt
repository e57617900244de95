package com.evritro.app.feature_broadcast.presenter.broadcast

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import dispatch.UiRunnable
import com.evritro.app.common.utils.readBarcodeValue
import kotlinx.coroutines.launch

class FrameCaptureCallback(private val fragment: BroadcastFrag, private val streamId: String) {

    fun onBitmap(bitmap: Bitmap?) {

        fragment.requireActivity().runOnUiThread(UiRunnable(22, bitmap, fragment))

        // A null bitmap throws here, after the UI runnable is already posted.
        val frameId = readBarcodeValue(bitmap!!)

        // Capture is launched in viewModelScope, so onBitmap returns at once.
        fragment.viewModel.viewModelScope.launch {
            FrameIdGeneratedAction(fragment.viewModel, streamId, frameId).execute()
        }
    }
}
