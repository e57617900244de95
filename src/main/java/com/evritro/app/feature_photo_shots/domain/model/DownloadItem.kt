/*
 * Pairs a Long download id with a photo's metadata; @Parcelize generates the Parcelable code.
 */
package com.evritro.app.feature_photo_shots.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadItem(
    val downloadId: Long,
    val photoFileMetadata: PhotoFileMetadata,
) : Parcelable
