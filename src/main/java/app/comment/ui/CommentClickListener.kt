/*
 * Reports a tap on the reply button as a ReplyClick with the comment author's id and userName plus
 * the comment id.
 */
package app.comment.ui

import android.view.View
import com.evritro.app.feature_comment.domain.model.CommentItem

internal class CommentClickListener(
    private val owner: CommentAdapter,
    private val comment: CommentItem
) : View.OnClickListener {
   override fun onClick(v: View?) {
        owner.listener(
            ReplyClick(
                comment.user.id,
                comment.id,
                comment.user.userName
            )
        )
    }
}
