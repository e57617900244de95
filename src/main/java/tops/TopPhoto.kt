/*
 * One top photo: its URL, a not-safe-content flag and its rating type.
 */
package tops

import com.evritro.app.feature_tops.domain.model.RatingType

data class TopPhoto(
    val photoUrl: String,
    val notSafeContent: Boolean,
    val ratingType: RatingType
)
