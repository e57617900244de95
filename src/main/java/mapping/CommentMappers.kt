package mapping

import app.mappers.toUser
import app.misc.MiscUtils
import com.evritro.app.feature_comment.data.remote.model.CommentListItemResponse
import com.evritro.app.feature_comment.domain.model.CommentItem

/**
 * Missing counters count as zero and a missing liked flag as not liked; replies start collapsed.
 */
fun List<CommentListItemResponse>.toCommentItems(): List<CommentItem.Comment> = map {
    CommentItem.Comment(
        id = it.id,
        date = MiscUtils.parseIsoDate(it.ts),
        text = it.comment,
        user = it.user.toUser(),
        replyToUser = it.replyToUser?.toUser(),
        likesCounter = it.likesCounter ?: 0,
        isLikedByMe = it.isLikedByMe ?: false,
        totalRepliesCounter = it.totalRepliesCounter ?: 0,
        repliesWasOpened = false,
    )
}
