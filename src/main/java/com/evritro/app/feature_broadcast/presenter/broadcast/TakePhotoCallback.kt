package com.evritro.app.feature_broadcast.presenter.broadcast

import android.graphics.Bitmap

/**
 * Armed on the GL view by a capture; gets the next rendered frame and hands it on to read its frame
 * code.
 */
class TakePhotoCallback(private val fragment: BroadcastFrag, private val streamId: String) {
    fun onTakePhoto(bitmap: Bitmap?) {
        FrameCaptureCallback(fragment, streamId).onBitmap(bitmap)
    }
}
