/*
 * Lets code in app.feed name feed.FeedViewHolder directly.
 */
package app.feed

typealias BaseFeedViewHolder = feed.FeedViewHolder
