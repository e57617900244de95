/*
 * Holds one photo session for display: title, location, tags, categories, an optional wallpaper
 * and start time, its photos and its promoters. The whole session is Parcelable and is
 * Identifiable through id.
 */
package com.evritro.app.feature_photo_shots.domain.model

import android.os.Parcelable
import com.evritro.app.common.models.domain.EventPromoters
import app.paging.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoSession(
    override val id: String,
    val wallpaperUrl: String?,
    val category: List<String>,
    val hashTags: List<String>,
    val location: String,
    val photos: List<Photo>,
    val startAt: String?,
    val title: String,
    val promoters: EventPromoters
): Parcelable, Identifiable {

    /** The session is a stream's: its id is the stream id. */
    val streamId: String get() = id
}
