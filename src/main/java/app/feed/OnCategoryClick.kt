/*
 * Feed event for a category click, carrying the category as a string.
 */
package app.feed

import feed.FeedEvent

data class OnCategoryClick(val category: String) : FeedEvent()
