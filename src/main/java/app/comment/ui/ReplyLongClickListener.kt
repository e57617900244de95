/*
 * Reports a long press on a reply as a CommentClick with the reply's id and author id, returning
 * true to consume it.
 */
package app.comment.ui

import android.view.View
import com.evritro.app.feature_comment.domain.model.CommentItem

internal class ReplyLongClickListener(
    private val owner: CommentAdapter,
    private val reply: CommentItem.Reply
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        owner.listener(CommentClick(reply.id, reply.user.id))
        return true
    }
}
