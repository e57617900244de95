package streamchat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import chat.ChatMessage
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.loadImage

/** The chat lines of a live stream: the sender's avatar and name, and the message. */
class StreamChatAdapter : ListAdapter<ChatMessage, StreamChatAdapter.MessageViewHolder>(DIFF) {

    private var list: RecyclerView? = null

    /** The list submitted last; [getCurrentList] stays the one before until that submit's diff is done. */
    var submitted: List<ChatMessage> = emptyList()
        private set

    override fun submitList(list: List<ChatMessage>?) {
        submitted = list.orEmpty()
        super.submitList(list)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    // A new line scrolls the list to its end, where the newest line is
    override fun onCurrentListChanged(previousList: MutableList<ChatMessage>, currentList: MutableList<ChatMessage>) {
        list?.scrollToPosition(currentList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_stream_message, parent, false)
    )

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)
        holder.avatar.loadImage(message.avatarUrl)
        holder.name.text = message.name
        holder.message.text = message.message
    }

    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.profilePhotoIv)
        val name: TextView = view.findViewById(R.id.nameText)
        val message: TextView = view.findViewById(R.id.subtitleTextView)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem === newItem
            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
        }
    }
}
