/*
 * Feeds chat rooms into a RecyclerView list and uses ChatRoomDiffCallback to work out row changes
 * when a new list is submitted. Each row is built by inflating item_chat_room and wrapping three
 * required child views in a ThreeTextBinding, and creation fails if any of them is missing.
 * Binding pairs the room with the participant other than currentUser. It shows that person's
 * avatar and name, shows the last message in bold until it is seen, and sends row taps to
 * roomClickListener.
 */
package app.chat2

import com.evritro.app.R

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter

import profile.UserProfile
import app.ui.binding.ContentCardBinding
import app.ui.binding.ThreeTextBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings

import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.feature_chat.domain.model.ChatRoom

class ChatRoomAdapter(
    val currentUser: UserProfile,
    val roomClickListener: (ChatRoom) -> Unit
) : ListAdapter<ChatRoom, ChatRoomViewHolder>(DIFF_CALLBACK as DiffUtil.ItemCallback<ChatRoom>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_room, parent, false)
        // Id reported in the error when a required child view is missing
        var missingId = R.id.lastMessageText
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.lastMessageText) as TextView?
        if (titleView != null) {
            // Advanced before each lookup so the exception names the first child that was not
            // found; a missing nameText, for example, reports nameText.
            missingId = R.id.nameText
            val subtitleView = ViewBindings.findChildViewById<View>(view, R.id.nameText) as TextView?
            if (subtitleView != null) {
                missingId = R.id.profilePhotoInclude
                val contentView = ViewBindings.findChildViewById<View>(view, R.id.profilePhotoInclude)
                if (contentView != null) {
                    val contentBinding = ContentCardBinding.bind(contentView)
                    // The layout root must be a ConstraintLayout, otherwise this cast throws.
                    val rootLayout = view as ConstraintLayout
                    val binding = ThreeTextBinding(rootLayout, titleView, subtitleView, contentBinding)
                    return ChatRoomViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: ChatRoomViewHolder, position: Int) {
        val chatRoom = getItem(position)
        val adapter = holder.adapter
        // The current user's id must be set; a null id throws here before anything in the row is
        // drawn.
        val currentUser = adapter.currentUser.id!!
        val otherUser = chatRoom.findOtherParticipant(currentUser)
        
        (holder.binding.contentBinding.subtitle as ImageView).loadImage(
            otherUser.avatar
        )
        
        holder.binding.subtitleView.text = otherUser.name
        
        holder.binding.titleView.apply {
            text = chatRoom.lastMessage
            setTypeface(
                null,
                if (chatRoom.lastMessageSeen == true) {
                    Typeface.NORMAL
                } else {
                    Typeface.BOLD
                }
            )
        }
        
        // Set on every bind so a recycled row reports the room it currently shows, not one it
        // showed before.
        holder.binding.rootLayout.setOnClickListener(
            { adapter.roomClickListener(chatRoom) },
        )
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ChatRoom> =
            ChatRoomDiffCallback
    }
}
