package app.comment.ui

import android.view.View
import com.evritro.app.feature_comment.domain.model.CommentItem

/**
 * A tap on a reply's reply button. The reply targets the root comment, not the reply itself, and
 * carries the replying user's id and name.
 */
internal class ReplyClickListener(
    private val owner: CommentAdapter,
    private val reply: CommentItem.Reply
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val user = reply.user
        owner.listener(ReplyClick(user.id, reply.rootCommentId, user.userName))
    }
}

/**
 * A tap on the "@name" mention at the head of a reply opens that user's profile.
 */
internal class MentionClickListener(
    private val owner: CommentAdapter,
    private val userId: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener(AvatarClick(userId))
    }
}
