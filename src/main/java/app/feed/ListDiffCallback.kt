package app.feed

import androidx.recyclerview.widget.d_2
import app.stream.ConnectionLiveStream

/**
 * Kind 0 matches live streams by stream id; any other kind matches items by equality.
 */
class ListDiffCallback(
    val kind: Int,
    val oldList: ArrayList<*>,
    val newList: List<*>
) : d_2() {

    /** Size of the old list. */
    override fun i() = when (kind) {
        // Both kinds give the same sizes and content checks; only the identity check differs.
        0 -> oldList.size
        else -> oldList.size
    }

    /** Size of the new list. */
    override fun h() = when (kind) {
        0 -> newList.size
        else -> newList.size
    }

    /** Compares the whole items. */
    override fun a(oldItemPosition: Int, newItemPosition: Int) = when (kind) {
        0 -> oldList[oldItemPosition] == newList[newItemPosition]
        else -> oldList[oldItemPosition] == newList[newItemPosition]
    }

    /** Compares the item identities. */
    override fun b(oldItemPosition: Int, newItemPosition: Int) = when (kind) {
        // Kind 0 casts both items to ConnectionLiveStream; any other element type throws
        // ClassCastException here.
        0 -> (oldList[oldItemPosition] as ConnectionLiveStream).streamId == (newList[newItemPosition] as ConnectionLiveStream).streamId
        else -> oldList[oldItemPosition] == newList[newItemPosition]
    }

}
