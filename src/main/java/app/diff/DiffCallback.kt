/*
 * Supplies DiffUtil with item-matching rules for many RecyclerView lists, using the viewType fixed
 * at construction to pick how items are cast and compared. DiffUtil first calls areItemsTheSame to
 * pair old and new entries. It calls areContentsTheSame only for pairs that match, and
 * getChangePayload only for matched pairs whose contents differ. Types 20 and 24 return a Bundle
 * under the key DIFF_CHANGE_LOAD so the adapter can rebind only part of a row. Any viewType
 * without its own branch treats items as IndexedData wrapping a Post.
 */
package app.diff

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import app.action.ActionItem
import app.chat.ChatMessage
import app.comment.CommentModel
import app.job.CancelJob
import app.notifications.FeedItem
import app.paging.IndexedData
import app.photos.FooterItem
import app.photos.HeaderItem
import app.photos.PostListItem
import app.photos.TopPhotoItem
import app.social.model.BlacklistItem
import app.stream.participants.EventParticipantState
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_chat.domain.model.ChatRoom
import com.evritro.app.feature_comment.domain.model.CommentItem.Comment
import com.evritro.app.feature_comment.domain.model.CommentItem.Reply
import com.evritro.app.feature_feed.domain.model.FeedItem.PostItem
import com.evritro.app.feature_location.domain.model.Location
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus

/**
 * One instance serves one list, and its viewType must match the item type stored there, because
 * most branches cast without checking and throw ClassCastException on any other type.
 */
class DiffCallback(val viewType: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (viewType) {
            0 -> (oldItem as PhotoSession).id == (newItem as PhotoSession).id

            1 -> (oldItem as Location).id == (newItem as Location).id

            // Types 2, 7, 9, 11, 21 and 22 use equals for identity, so a changed item is seen as
            // removed and inserted rather than updated unless its equals ignores the changed
            // fields.
            2 -> oldItem == newItem

            3 -> (oldItem as User).id == (newItem as User).id

            4 -> (oldItem as ChatMessage).id == (newItem as ChatMessage).id

            5 -> (oldItem as ChatRoom).id == (newItem as ChatRoom).id

            6 -> (oldItem as FeedItem).id == (newItem as FeedItem).id

            7 -> oldItem == newItem

            8 -> (oldItem as Post).id == (newItem as Post).id

            9 -> oldItem == newItem

            // Participants are matched by the id of their nested user.
            10 -> (oldItem as EventParticipantState).user.id == (newItem as EventParticipantState).user.id

            11 -> newItem == oldItem

            // A Comment matches only a Comment with the same id, and a Reply matches only a Reply
            // with the same id. Mixed pairs and items that are not CommentModel return false here
            // instead of throwing, since only is-checks are used.
            12 -> (oldItem is CommentModel && newItem is CommentModel
                    && ((oldItem is Comment && newItem is Comment && oldItem.id == newItem.id)
                    || (oldItem is Reply && newItem is Reply && oldItem.id == newItem.id)))

            13 -> (oldItem as StreamEvent).id == (newItem as StreamEvent).id

            // Type 14 uses the same rule as 13.
            14 -> (oldItem as StreamEvent).id == (newItem as StreamEvent).id

            15 -> (oldItem as ActionItem).id == (newItem as ActionItem).id

            16 -> (oldItem as BlacklistItem).user.id == (newItem as BlacklistItem).user.id

            17 -> (oldItem as User).id == (newItem as User).id

            // Only is-checks are used, so a non-HeaderItem gives false rather than an exception.
            18 -> oldItem is HeaderItem && newItem is HeaderItem && oldItem.id == newItem.id

            // The list holds mixed kinds: posts match by id, while the top photo and the footer
            // match by equality. A pair of different kinds is never the same item.
            19 -> when {
                oldItem is PostListItem && newItem is PostListItem -> oldItem.id == newItem.id
                oldItem is TopPhotoItem && newItem is TopPhotoItem -> oldItem == newItem
                oldItem is FooterItem && newItem is FooterItem -> oldItem == newItem
                else -> false
            }

            // Feed posts are matched by the id of the wrapped post, not of the PostItem.
            20 -> oldItem is PostItem && newItem is PostItem && oldItem.post.id == newItem.post.id

            21 -> oldItem == newItem

            22 -> oldItem == newItem

            23 -> (oldItem as PhotoSession).id == (newItem as PhotoSession).id

            24 -> (oldItem as PhotoWithStatus).photo.id == (newItem as PhotoWithStatus).photo.id

            else -> ((oldItem as IndexedData<*>).data as Post).id == ((newItem as IndexedData<*>).data as Post).id
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (viewType) {
            0 -> oldItem == newItem

            1 -> oldItem == newItem

            2 -> oldItem == newItem

            3 -> {
                val user = oldItem as User
                val user1 = newItem as User
                // Only name, username and avatarUrl are compared, so changes to other User fields
                // do not trigger a rebind.
                user.name == user1.name && user.username == user1.username && user.avatarUrl == user1.avatarUrl
            }

            4 -> oldItem == newItem

            5 -> oldItem == newItem

            6 -> oldItem == newItem

            7 -> oldItem == newItem

            8 -> {
                val post = oldItem as Post
                val post1 = newItem as Post
                // Only the preview image and the like count count as content here.
                post.previewPhotoUrl == post1.previewPhotoUrl && post.likesCount == post1.likesCount
            }

            9 -> oldItem == newItem

            // Only the invite-accepted flag decides whether the participant row is redrawn.
            10 -> (oldItem as EventParticipantState).isInviteAccepted == (newItem as EventParticipantState).isInviteAccepted

            // Contents count as equal whenever the ids match, even if other fields differ.
            11 -> (newItem as app.shared.artifact).id == (oldItem as app.shared.artifact).id

            12 -> {
                val comment = oldItem as CommentModel
                val comment1 = newItem as CommentModel
                if (comment is Comment && comment1 is Comment) {
                    // Comments compare through date.time, text, user and like state, plus the
                    // reply counter and whether replies were opened; replies skip those last two.
                    comment.date.time == comment1.date.time &&
                            comment.text == comment1.text &&
                            comment.user == comment1.user &&
                            comment.isLikedByMe == comment1.isLikedByMe &&
                            comment.likesCount == comment1.likesCount &&
                            comment.totalRepliesCounter == comment1.totalRepliesCounter &&
                            comment.repliesWereOpened == comment1.repliesWereOpened
                } else if (comment is Reply && comment1 is Reply) {
                    comment.date.time == comment1.date.time &&
                            comment.text == comment1.text &&
                            comment.user == comment1.user &&
                            comment.isLikedByMe == comment1.isLikedByMe &&
                            comment.likesCount == comment1.likesCount
                } else {
                    // A mixed pair is reported unchanged, but areItemsTheSame already returns
                    // false for such pairs, so DiffUtil does not reach this branch with them.
                    true
                }
            }

            13 -> oldItem == newItem

            14 -> oldItem == newItem

            15 -> oldItem == newItem

            16 -> oldItem == newItem

            17 -> oldItem == newItem

            18 -> oldItem == newItem

            19 -> oldItem == newItem

            20 -> oldItem is PostItem && newItem is PostItem && oldItem == newItem

            21 -> oldItem == newItem

            22 -> oldItem == newItem

            // Photos are compared as sets, so reordering or duplicates do not count as a change;
            // for example [a, b, b] and [b, a] are equal.
            23 -> (oldItem as PhotoSession).photos.toSet() ==
                    (newItem as PhotoSession).photos.toSet()

            24 -> {
                // Only the photo's category and its status count as content.
                with(oldItem as PhotoWithStatus) {
                    photo.category == (newItem as PhotoWithStatus).photo.category &&
                            status == (newItem as PhotoWithStatus).status
                }
            }

            else -> {
                val post = (oldItem as IndexedData<*>).data as Post
                val post1 = (newItem as IndexedData<*>).data as Post
                // Default type: the preview URL and the top rating lists, compared by
                // CancelJob.isSameList, decide equality.
                post.previewPhotoUrl == post1.previewPhotoUrl &&
                        CancelJob.isSameList(post.topRatingList, post1.topRatingList)
            }
        }


    /**
     * Returns a payload only for types 20 and 24; every other type falls through to the
     * superclass.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        if (viewType == 20) {
            if (oldItem is PostItem && newItem is PostItem) {
                return Bundle().apply {
                    // The whole new PostItem is the payload, so the view holder can rebind from it
                    // without a full bind.
                    putParcelable("DIFF_CHANGE_LOAD", newItem as Parcelable)
                }
            }
            return null
        }
        if (viewType == 24) {
            with(oldItem as PhotoWithStatus) {
                // If the category is unchanged, only the new status is sent as the payload. If the
                // category changed, null makes RecyclerView do a full bind of the row.
                return if (photo.category == (newItem as PhotoWithStatus).photo.category)
                    Bundle().apply {
                        putSerializable("DIFF_CHANGE_LOAD", (newItem as PhotoWithStatus).status)
                    }
                else null
            }
        }
        return super.getChangePayload(oldItem, newItem)
    }
}
