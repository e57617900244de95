package feed

/**
 * Feed events that open another screen about a post.
 */
abstract class ViewEvent : FeedEvent()
