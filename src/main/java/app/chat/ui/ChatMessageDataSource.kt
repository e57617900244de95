/*
 * Messages with the same id are one row, and a row is redrawn when the two messages are not equal.
 */
package app.chat.ui

import androidx.recyclerview.widget.DiffUtil
import app.chat.Message

object ChatMessageDataSource : DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem == newItem
}
