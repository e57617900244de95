package app.feed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.evritro.app.feature_feed.domain.model.FeedItem

/**
 * What the feed's title bar or header row shows. By default the header has no back button and
 * shows the broadcast and chat icons.
 */
abstract class HeaderState {
    open val showBackButton: Boolean = false
    open val isBroadcastShown: Boolean = true
    open val showChat: Boolean = true

    val showBack: Boolean get() = showBackButton
    val showBroadcast: Boolean get() = isBroadcastShown

    companion object {

        /**
         * Posts are the same item when their ids match and unchanged when the whole item is equal.
         */
        val diffCallback = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
                oldItem is FeedItem.PostItem && newItem is FeedItem.PostItem &&
                    oldItem.post.id == newItem.post.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
                oldItem == newItem
        }
    }
}
