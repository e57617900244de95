/*
 * Shows a paged list of chat messages in two layouts chosen by sender: messages from the current
 * user get a bubble with sent and seen icons, and all others get a card with an optional avatar.
 * getItemViewType picks the type from the sender id, onCreateViewHolder inflates and binds the
 * matching layout, and onBindViewHolder fills it from the item at that position. Holders reach the
 * adapter through their adapter property for items and for the current user. Tapping an avatar
 * passes the sender's id to listener.
 */
package app.chat.ui

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentCardBinding
import app.ui.binding.ItemHeaderBinding
import com.google.android.material.card.MaterialCardView
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setVisibleIf
import app.chat.Message
import profile.UserProfile
import androidx.viewbinding.ViewBindings

class ChatMessageAdapter(
    val currentUser: UserProfile,
    val listener: (String) -> Unit
) : PagingDataAdapter<Message, RecyclerView.ViewHolder>(ChatMessageDataSource) {

    /**
     * Each branch reads the item through the holder's adapter; a null item leaves the recycled
     * views as they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val adapter = holder.adapter
                val message = adapter.getItem(position)
                message?.let {
                    holder.binding.label.text = it.messageBody
                    // Lets clickable spans in the message body respond to taps.
                    holder.binding.label.movementMethod = LinkMovementMethod.getInstance()
                    // Seen as soon as anyone other than the current user is listed
                    val isSeen = message.messageSeenBy.any { it != adapter.currentUser.id }
                    // Exactly one of the two icons is visible: messageSeenBy of [me] shows sent,
                    // [me, other] shows seen, and an empty list shows sent.
                    holder.binding.seenIv.setVisibleIf(isSeen, true)
                    holder.binding.sentIv.setVisibleIf(!isSeen, true)
                }
            }
            is CardViewHolder -> {
                val adapter = holder.adapter
                val message = adapter.getItem(position)
                message?.let {
                    holder.binding.apply {
                        (title as TextView).text = it.messageBody
                        (title as TextView).movementMethod = LinkMovementMethod.getInstance()

                        // A message without a sender also gets view type 2; its avatar is hidden below.
                        val sender = message.from

                        // The avatar is shown only on the first message of a run from the other user
                        ((subtitle as ContentCardBinding).subtitle as ImageView).apply {
                            if (sender == null) {
                                setVisibleIf(false, false)
                                // Because let and apply are inline, this return and the one below
                                // leave onBindViewHolder itself, so the image load and click
                                // listener further down are skipped.
                                return
                            }
                            // Otherwise position 0 always shows the avatar; a missing previous item or
                            // sender counts as another user and hides it.
                            if (position != 0) {
                                val previousItem = adapter.getItem(position - 1)
                                // Example: for items from me, other, other, position 1 follows my
                                // message and shows its avatar, while position 2 follows another
                                // user's message and hides it.
                                if (previousItem?.from?.id != adapter.currentUser.id) {
                                    setVisibleIf(false, false)
                                    return
                                }
                            }
                            setVisibleIf(true, false)

                            loadImage(sender.avatar)

                            // The click passes the sender's id, not the message's, to the listener
                            // given to the constructor.
                            setOnClickListener { adapter.listener(sender.id) }
                        }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // Equal sender ids give type 1 (the header layout); a different id, a null item or a
            // null sender gives type 2, unless the current user's id is itself null.
            item?.from?.id == currentUser.id -> 1
            item?.from?.id != currentUser.id -> 2
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // missingId always holds the ID about to be checked, so the exception names the first
        // required view that was not found.
        var missingId = R.id.messageText

        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_header, parent, false)
                // messageCard is only checked for presence; it is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.messageCard) as MaterialCardView? != null) {
                    val label = ViewBindings.findChildViewById<View>(view, R.id.messageText) as TextView?
                    if (label != null) {
                        missingId = R.id.seenIv
                        val seenIv = ViewBindings.findChildViewById<View>(view, R.id.seenIv) as ImageView?
                        if (seenIv != null) {
                            missingId = R.id.sentIv
                            val sentIv = ViewBindings.findChildViewById<View>(view, R.id.sentIv) as ImageView?
                            if (sentIv != null) {
                                val binding = ItemHeaderBinding(view as ConstraintLayout, label, seenIv, sentIv)
                                return HeaderViewHolder(this, binding)
                            }
                        }
                    }
                } else {
                    missingId = R.id.messageCard
                }
                // Reached when any lookup fails; missingId is then messageCard, messageText,
                // seenIv or sentIv, depending on which lookup failed.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = inflater.inflate(R.layout.content_card, parent, false)
                val title = ViewBindings.findChildViewById<View>(view, R.id.messageText) as TextView?
                if (title != null) {
                    missingId = R.id.profilePhotoInclude
                    val subtitleView = ViewBindings.findChildViewById<View>(view, R.id.profilePhotoInclude)
                    if (subtitleView != null) {
                        // The included layout is bound on its own, and that binding becomes the
                        // outer binding's subtitle, from which onBindViewHolder takes the avatar
                        // ImageView.
                        val subtitle = ContentCardBinding.bind(subtitleView)
                        val binding = ContentCardBinding(view as ConstraintLayout, title, subtitle)
                        return CardViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> View(parent.context).run {
                DefaultViewHolder(this)
            }
        }
    }
}
