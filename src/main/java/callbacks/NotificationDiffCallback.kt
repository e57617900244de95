package callbacks

import androidx.recyclerview.widget.DiffUtil
import app.notifications.FeedItem

/**
 * Notifications are the same item when their ids match, and unchanged when they are equal.
 */
object NotificationDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem == newItem
}
