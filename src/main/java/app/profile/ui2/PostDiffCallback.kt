package app.profile.ui2

import androidx.recyclerview.widget.DiffUtil
import app.paging.IndexedData
import com.evritro.app.common.models.domain.Post

/**
 * Profile gallery items are the same item when they hold the same post; their contents are the
 * same when the post and its index are equal.
 */
object PostDiffCallback : DiffUtil.ItemCallback<IndexedData<Post>>() {
    override fun areItemsTheSame(oldItem: IndexedData<Post>, newItem: IndexedData<Post>): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: IndexedData<Post>, newItem: IndexedData<Post>): Boolean =
        oldItem == newItem
}
