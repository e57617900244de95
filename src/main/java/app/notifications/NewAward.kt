/*
 * Ties an Award value to a post id and that post's preview URL.
 */
package app.notifications

import com.evritro.app.common.models.data.Award

data class NewAward(
    val postId: String,
    val awardType: Award,
    val postPreviewUrl: String,
)
