package app.feed

/**
 * Carries only the post's ambassadorChoices, not the post, for action 6.
 */
data class OnAmbassadorChoiceListClick(val ambassadorChoices: List<AmbassadorChoice>) : ViewEvent()
