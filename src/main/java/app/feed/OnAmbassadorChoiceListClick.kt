/*
 * View event carrying a post's ambassador choices; PostActionClickListener sends it for action
 * code 6.
 */
package app.feed

import com.evritro.app.common.models.domain.AmbassadorChoice
import feed.ViewEvent

data class OnAmbassadorChoiceListClick(val ambassadorChoices: List<AmbassadorChoice>) : ViewEvent()
