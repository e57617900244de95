/*
 * Pairs a photo with its download status.
 */
package com.evritro.app.feature_photo_shots.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoWithStatus(
    val photo: Photo,
    val status: DownloadStatus)
    : Parcelable {

    /**
     * Both fields are val, so a status change yields a copy that shares the same photo.
     */
    fun withStatus(status: DownloadStatus): PhotoWithStatus = copy(status = status)
}
