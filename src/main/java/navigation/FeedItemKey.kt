/*
 * Content key naming a feed item, with an optional initiator id.
 */
package navigation

data class FeedItemKey(
    val initiatorId: String?,
    val feedItemId: String
) : ContentKey {
    override fun toString(): String {
        return "FeedItem(initiatorId=$initiatorId, feedItemId=$feedItemId)"
    }
}
