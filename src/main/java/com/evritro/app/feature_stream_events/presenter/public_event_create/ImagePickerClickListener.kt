/*
 * Opens the image picker on the given fragment whenever the attached view is clicked.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import android.view.View

internal class ImagePickerClickListener(
    private val fragment: CreatePublicStreamFrag,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.runImagePicker()
    }
}
