/*
 * Holds a reply row's binding and the adapter that owns it, and draws the row's like state.
 */
package app.comment.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MediaControlsBinding
import com.evritro.app.R
import com.evritro.app.feature_comment.domain.model.CommentItem

class ReplyViewHolder(val owner: CommentAdapter, val binding: MediaControlsBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Same rule as for comments: blue icon when isLikedByMe, gray otherwise, and the count shows
     * only above 0, so 2 likes shows "2".
     */
    internal fun bindLikes(b: MediaControlsBinding, comment: CommentItem) {
        val resId = if (!comment.isLikedByMe) {
            R.drawable.ic_like_gray
        } else {
            R.drawable.ic_like_blue
        }
        b.likeIcon.setImageDrawable(b.root.context.getDrawable(resId))
        b.likeCountTv.visibility = if (comment.likesCount > 0) View.VISIBLE else View.GONE
        b.likeCountTv.text = comment.likesCount.toString()
    }
}
