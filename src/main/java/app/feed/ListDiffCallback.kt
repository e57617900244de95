package app.feed

import androidx.recyclerview.widget.DiffUtil
import app.stream.ConnectionLiveStream

/**
 * Kind 0 matches live streams by stream id; any other kind matches items by equality.
 */
class ListDiffCallback(
    val kind: Int,
    val oldList: ArrayList<*>,
    val newList: List<*>
) : DiffUtil.Callback() {

    /** Size of the old list. */
    override fun getOldListSize() = when (kind) {
        // Both kinds give the same sizes and content checks; only the identity check differs.
        0 -> oldList.size
        else -> oldList.size
    }

    /** Size of the new list. */
    override fun getNewListSize() = when (kind) {
        0 -> newList.size
        else -> newList.size
    }

    /** Compares the whole items. */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = when (kind) {
        0 -> oldList[oldItemPosition] == newList[newItemPosition]
        else -> oldList[oldItemPosition] == newList[newItemPosition]
    }

    /** Compares the item identities. */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = when (kind) {
        // Kind 0 casts both items to ConnectionLiveStream; any other element type throws
        // ClassCastException here.
        0 -> (oldList[oldItemPosition] as ConnectionLiveStream).streamId == (newList[newItemPosition] as ConnectionLiveStream).streamId
        else -> oldList[oldItemPosition] == newList[newItemPosition]
    }

}
