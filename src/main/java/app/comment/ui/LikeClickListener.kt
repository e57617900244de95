/*
 * Handles a like tap on a comment or a reply: it flips the item's like state in place, redraws the
 * like views through the matching holder, then sends ToggleLike with the item's id to the
 * adapter's listener. The casts rely on the adapter pairing each subtype with its own holder and
 * binding.
 */
package app.comment.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.EventListItemBinding
import app.ui.binding.MediaControlsBinding
import com.evritro.app.feature_comment.domain.model.CommentItem

internal class LikeClickListener(
    private val comment: CommentItem,
    private val holder: RecyclerView.ViewHolder,
    private val binding: ViewBinding,
    private val owner: CommentAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(comment) {
            is CommentItem.Comment -> {
                binding as EventListItemBinding
                // Toggling before bindLikes makes the icon and count show the new state at once.
                comment.toggleLike()
                (holder as CommentViewHolder).bindLikes(binding, comment)
                owner.listener(ToggleLike(comment.id))
            }
            is CommentItem.Reply -> {
                binding as MediaControlsBinding
                comment.toggleLike()
                (holder as ReplyViewHolder).bindLikes(binding, comment)
                owner.listener(ToggleLike(comment.id))
            }
        }
    }
}
