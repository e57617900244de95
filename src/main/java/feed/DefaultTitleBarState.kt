package feed

import app.feed.HeaderState

/**
 * The title bar of the main feed: logo, broadcast and chat icons, no back button.
 */
object DefaultTitleBarState : HeaderState()
