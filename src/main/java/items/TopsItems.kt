package items

import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_tops.domain.model.RatingType
import com.evritro.app.feature_tops.presenter.model.TopsListItem

/**
 * A random post in the tops grid; index is its place in the feed, which places the ambassadors
 * section. isSelected is the user's not-safe-content setting.
 */
data class PostListItem(
    val index: Int,
    val contentPhotoRes: String?,
    val idRemote: String,
    val isNotSafeContent: Boolean,
    val isSelected: Boolean,
) : TopsListItem

/**
 * One photo of the top ratings heading the grid; addBlurFilter is the not-safe-content setting.
 */
data class TopPhotoItem(
    val idRemote: String,
    val isNSFW: Boolean,
    val addBlurFilter: Boolean,
    val ratingType: RatingType,
) : TopsListItem

/**
 * The row of posts chosen by ambassadors, inserted among the random posts.
 */
data class AmbassadorsChoiceItem(
    val posts: List<Post>,
    val notSafeContentAllowed: Boolean,
) : TopsListItem
