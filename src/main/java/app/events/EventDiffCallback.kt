package app.events

import androidx.recyclerview.widget.DiffUtil
import documents.DocumentModel

/** Documents are the same item when their ids match, and unchanged when equal. */
internal object EventDiffCallback {
    val diffCallback = object : DiffUtil.ItemCallback<DocumentModel>() {
        override fun areItemsTheSame(oldItem: DocumentModel, newItem: DocumentModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DocumentModel, newItem: DocumentModel) = oldItem == newItem
    }
}
