/*
 * Feed event for the not-safe-content setting click, carrying the affected post.
 */
package app.feed

import feed.FeedEvent
import com.evritro.app.common.models.domain.Post

data class OnChangeNotSafeContentSettingClick(val post: Post) : FeedEvent()
