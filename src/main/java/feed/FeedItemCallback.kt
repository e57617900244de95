package feed

/**
 * What a post in the feed list reports to the feed screen.
 */
interface FeedItemCallback
