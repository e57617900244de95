/*
 * Names a photo file by two strings: its stream id and photo id.
 */
package com.evritro.app.feature_photo_shots.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoFileMetadata(
    val streamId: String,
    val photoId: String,
) : Parcelable
