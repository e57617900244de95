package app.notifications

import app.paging.Identifiable

/**
 * One entry of the notifications list.
 */
interface FeedItem : Identifiable {
    override val id: String
    val seen: Boolean
    val isSeen: Boolean get() = seen

    /**
     * The same notification marked as seen.
     */
    fun copy(): FeedItem = CommonUtils.copyWithId(this)
}
