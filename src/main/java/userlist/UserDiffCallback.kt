package userlist

import androidx.recyclerview.widget.DiffUtil
import app.social.model.BlacklistItem

object UserDiffCallback {
    /** Rows are the same user when their ids match, and unchanged when all their fields match. */
    @JvmField
    val diffCallback = object : DiffUtil.ItemCallback<BlacklistItem>() {
        override fun areItemsTheSame(oldItem: BlacklistItem, newItem: BlacklistItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BlacklistItem, newItem: BlacklistItem): Boolean =
            oldItem == newItem
    }
}
