/*
 * Parcelable, pageable post model that combines a photo's metadata, its photographer, reactions,
 * ratings, promoters and ambassador choices. Its id satisfies Identifiable, and ambassadorsLabel
 * turns the number of ambassador choices into a string resource id.
 */
package com.evritro.app.common.models.domain

import com.evritro.app.R

import android.os.Parcelable
import androidx.annotation.Keep
import com.evritro.app.feature_tops.domain.model.RatingType
import kotlinx.parcelize.Parcelize
import app.paging.Identifiable

@Parcelize
data class Post(
    override val id: String,
    val info: String?,
    val location: String,
    val categories: List<String>,
    val hashTags: List<String>,
    val liveDate: String?,
    val notSafeContent: Boolean,
    val previewPhotoUrl: String?,
    val photographer: User,
    val totalComments: Int,
    val totalEmotions: Int,
    val myReaction: Reaction,
    val topRatingList: List<RatingType>,
    val isFavorite: Boolean,
    val isSynchronized: Boolean,
    val promoters: EventPromoters,
    val isCoAuthorshipConfirmed: Boolean,
    val streamTitle: String,
    val streamWallpaper: String?,
    val ambassadorChoices: List<AmbassadorChoice>,
    val isChosenByMe: Boolean,
    val aspectRatio: PostPhotoAspectRatio,
) : Identifiable, Parcelable {
    // Resource id of the label chosen by the number of ambassador choices
    val ambassadorsLabel: Int
        get() = when (ambassadorChoices.size) {
            // Sizes 0 to 2 each get their own label, so a list of 5 choices falls to else and gets
            // the many label.
            0 -> R.string.ambassadors_label_none
            1 -> R.string.ambassadors_label_one
            2 -> R.string.ambassadors_label_two
            else -> R.string.ambassadors_label_many
        }

    /**
     * Kept through code shrinking so the constants stay present under their declared names.
     */
    @Keep
    enum class Reaction {
        NONE,
        LIKE,
        INSPIRATIONAL,
        ORIGINAL,
        ARTISTIC,
    }
}
