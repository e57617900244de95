/*
 * Reports a long press as a CommentClick with the item's id and author id, returning true to
 * consume it.
 */
package app.comment.ui

import android.view.View
import com.evritro.app.feature_comment.domain.model.CommentItem

internal class CommentLongClickListener(
    private val owner: CommentAdapter,
    private val comment: CommentItem
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        owner.listener(CommentClick(comment.id, comment.user.id))
        return true
    }
}
