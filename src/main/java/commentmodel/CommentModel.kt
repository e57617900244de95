package commentmodel

import com.evritro.app.common.models.domain.User
import java.util.Date

/**
 * What a comment and a reply share in the comments list.
 */
interface CommentModel {
    val id: String
    val date: Date
    val text: String
    val user: User
    val replyToUser: User?
    var likesCounter: Int
    var isLikedByMe: Boolean

    fun toggleLike()
}
