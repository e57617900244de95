/*
 * View event carrying a post; PostActionClickListener sends it for action code 2.
 */
package app.feed

import feed.ViewEvent
import com.evritro.app.common.models.domain.Post

data class OnAmbassadorChoiceClick(val post: Post) : ViewEvent()
