/*
 * Reads a barcode value from a captured bitmap and uses it as the frame id for a photo capture on
 * this stream.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.evritro.app.common.utils.readBarcodeValue
import kotlinx.coroutines.launch

class FrameCaptureCallback(private val fragment: BroadcastFrag, private val streamId: String) {

    fun onBitmap(bitmap: Bitmap?) {

        // A null bitmap throws here.
        val frameId = readBarcodeValue(bitmap!!)

        // The action is launched in the view model's scope, so it is not bound to the fragment's
        // lifecycle.
        fragment.viewModel.viewModelScope.launch {
            FrameIdGeneratedAction(fragment.viewModel, streamId, frameId).execute()
        }
    }
}
