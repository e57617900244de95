/*
 * Adds read-only aliases over comment counters and flags. It also tells the comments list when a
 * row is the same item and when it must be redrawn.
 */
package app.comment.ui

import androidx.recyclerview.widget.DiffUtil
import com.evritro.app.feature_comment.domain.model.CommentItem
import commentmodel.CommentModel

val CommentModel.likesCount: Int
    get() = likesCounter

val CommentItem.Comment.repliesCount: Int
    get() = totalRepliesCounter

val CommentItem.Comment.repliesWereOpened: Boolean
    get() = repliesWasOpened

/**
 * Items are the same when kind and id match. Comments also compare the replies counter and the
 * opened flag, replies do not.
 */
object CommentDiffCallback : DiffUtil.ItemCallback<CommentItem>() {

    /**
     * A comment and a reply never match, even with equal ids, because both sides must be of the
     * same kind.
     */
    override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean =
        (oldItem is CommentItem.Comment && newItem is CommentItem.Comment && oldItem.id == newItem.id) ||
            (oldItem is CommentItem.Reply && newItem is CommentItem.Reply && oldItem.id == newItem.id)

    override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
        // Dates compare by epoch milliseconds, so two Date objects for the same instant count as
        // unchanged.
        val same = oldItem.date.time == newItem.date.time &&
            oldItem.text == newItem.text &&
            oldItem.user == newItem.user &&
            oldItem.isLikedByMe == newItem.isLikedByMe &&
            oldItem.likesCount == newItem.likesCount
        return if (oldItem is CommentItem.Comment && newItem is CommentItem.Comment) {
            same && oldItem.totalRepliesCounter == newItem.totalRepliesCounter &&
                oldItem.repliesWereOpened == newItem.repliesWereOpened
        } else {
            same
        }
    }
}
