package app.chat2

import androidx.recyclerview.widget.DiffUtil
import com.evritro.app.feature_chat.domain.model.ChatRoom

/** Rooms are the same item when their ids match; a changed last message or seen flag rebinds the row. */
object ChatRoomDiffCallback : DiffUtil.ItemCallback<ChatRoom>() {

    override fun areItemsTheSame(oldItem: ChatRoom, newItem: ChatRoom): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatRoom, newItem: ChatRoom): Boolean = oldItem == newItem
}
