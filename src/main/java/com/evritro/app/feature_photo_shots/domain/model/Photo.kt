/*
 * Holds a photo's original and preview URLs and an optional frame id; id fulfils Identifiable.
 */
package com.evritro.app.feature_photo_shots.domain.model

import android.os.Parcelable
import app.paging.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Photo(
    override val id: String,
    val originalPhotoUrl: String,
    val previewPhotoUrl: String,
    val frameId: String?,
) : Parcelable, Identifiable
