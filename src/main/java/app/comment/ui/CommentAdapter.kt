/*
 * Shows top-level comments and their replies in a RecyclerView, using one of two row layouts
 * chosen by the item's subtype. getItemViewType maps each CommentItem to a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills the row and attaches
 * click handlers. Every user action in a row becomes a CommentsAdapterCallback value passed to the
 * listener lambda given to the constructor, which the handler classes reach through the holder's
 * owner reference. Change detection for list updates comes from CommentDiffCallback.
 */
package app.comment.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EventListItemBinding
import app.ui.binding.MediaControlsBinding
import ui.interaction.MultiModeClickableSpan
import app.misc.MiscUtils
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.feature_comment.domain.model.CommentItem

class CommentAdapter(
    val listener: (CommentsAdapterCallback) -> Unit
) : ListAdapter<CommentItem, RecyclerView.ViewHolder>(CommentDiffCallback) {

    /**
     * Comment rows use type 1 and replies type 2; any other subtype yields -1, which
     * onCreateViewHolder rejects by throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CommentItem.Comment -> 1
            is CommentItem.Reply -> 2
            else -> {-1}
        }
    }

    /**
     * Every field is set and every listener replaced on each call, because recycled holders still
     * carry the views and handlers of the row they showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val comment = getItem(position)
        when(holder) {
            is CommentViewHolder -> {
                with(holder) {
                    when (comment) {
                        is CommentItem.Comment -> {
                            binding.username.text = comment.user.name
                            (binding.contentCard.subtitle as ImageView).run {
                                // A new listener is built on each bind so the tap reports the user
                                // of the current item, not of the row's earlier occupant.
                                setOnClickListener(AvatarClickListener(owner, comment.user))
                                loadImage(comment.user.avatar)
                            }
                            // The date is shown as a relative time span formatted by MiscUtils
                            // with the row's context.
                            binding.date.text = MiscUtils.getRelativeTimeSpan(
                                binding.root.context,
                                comment.date
                            )
                            bindLikes(binding, comment)
                            binding.text.text = comment.text

                            // The replies link shows only when the comment has replies not yet
                            // opened; repliesCount 3 with repliesWereOpened false gives VISIBLE,
                            // while 0 replies or already opened replies give GONE.
                            binding.showRepliesTv.visibility = if (comment.repliesCount > 0 && !comment.repliesWereOpened)
                                View.VISIBLE
                            else
                                View.GONE
                            // The label is set only when there are replies; with 3 it is the
                            // view_replies_title string formatted with 3, and with 0 the hidden
                            // view keeps its old text.
                            if (comment.repliesCount > 0) {
                                binding.showRepliesTv.run {
                                    text = binding.root.context.getString(R.string.view_replies_title, comment.repliesCount)
                                }
                            }
                            binding.run {
                                // Long presses on the row, its text and its date all report the
                                // same CommentClick with this comment's id and author id.
                                root.setOnLongClickListener(
                                    CommentLongClickListener(owner, comment)
                                )
                                text.setOnLongClickListener(
                                    CommentLongClickListener(owner, comment)
                                )
                                date.setOnLongClickListener(
                                    CommentLongClickListener(owner, comment)
                                )
                                replyButton.setOnClickListener(
                                    CommentClickListener(owner, comment)
                                )
                                // Only asks the listener to show replies for this comment id; the
                                // adapter itself inserts no rows.
                                showRepliesTv.setOnClickListener {
                                    owner.listener(ShowRepliesClick(comment.id))
                                }
                                // The like handler updates the model and redraws this holder's
                                // like views before the listener is told.
                                likeIcon.setOnClickListener(
                                    LikeClickListener(comment, holder, binding, owner)
                                )
                            }
                        }
                        // A reply never gets this holder: its view type is 2.
                        is CommentItem.Reply -> {}
                    }
                }
            }
            is ReplyViewHolder -> {
                with(holder) {
                    // The safe call skips the whole bind when the item is null.
                    comment?.let{
                        val user = it.user
                        binding.username.text = user.name
                        (binding.contentCard.subtitle as ImageView).run {
                            setOnClickListener(AvatarClickListener(owner, user))
                            loadImage(user.avatar)
                        }
                        binding.date.text = MiscUtils.getRelativeTimeSpan(
                            binding.root.context,
                            it.date
                        )
                        bindLikes(binding, it)
                        val txt = it.text
                        // Target of the mention link: the replied-to user's id, or the reply
                        // author's own id when replyToUser is null.
                        val replyToId = it.replyToUser?.id ?: it.user.id
                        binding.text.text = txt

                        // Turn the first word into a link carrying the replied-to user's id
                        if (txt.contains("@")) {
                            // Only the first space-separated word is linked once the text holds an
                            // @ anywhere; for "@user1 thanks" the span covers indices 0 to 6.
                            txt.split(" ").firstOrNull()?.let { mention ->
                                val pair = mention to MentionClickListener(owner, replyToId)
                                val spannable = SpannableString(binding.text.text)
                                val span = MultiModeClickableSpan(binding.text, pair, 0)
                                // Because the word is the text's first token, indexOf returns 0
                                // for any text that starts with a non-space character.
                                val start = binding.text.text.toString().indexOf(pair.first)
                                spannable.setSpan(
                                    span,
                                    start,
                                    start + pair.first.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // LinkMovementMethod lets the span receive taps; without it the
                                // linked word would not react.
                                binding.text.movementMethod = LinkMovementMethod.getInstance()
                                // BufferType.SPANNABLE keeps the span attached, replacing the
                                // plain text set above.
                                binding.text.setText(spannable, TextView.BufferType.SPANNABLE)
                            }
                        }
                        // The cast holds because only type-2 rows, which are replies, reach a
                        // ReplyViewHolder; a Comment here would throw.
                        val reply = it as CommentItem.Reply
                        binding.run {
                            root.setOnLongClickListener(
                                ReplyLongClickListener(owner, reply)
                            )
                            text.setOnLongClickListener(
                                ReplyLongClickListener(owner, reply)
                            )
                            date.setOnLongClickListener(
                                ReplyLongClickListener(owner, reply)
                            )
                            replyButton.setOnClickListener(
                                ReplyClickListener(owner, reply)
                            )
                            likeIcon.setOnClickListener(
                                LikeClickListener(reply, holder, binding, owner)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows are inflated with attachToRoot false because RecyclerView attaches them itself; type 1
     * gets event_list_item and type 2 comment_reply_item bound through MediaControlsBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> CommentViewHolder(
                this,
                EventListItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.event_list_item, parent, false)
                )
            )
            2 -> ReplyViewHolder(
                this,
                MediaControlsBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.comment_reply_item, parent, false)
                )
            )
            else -> throw ClassCastException("unknown viewType $viewType")
        }
    }
}
