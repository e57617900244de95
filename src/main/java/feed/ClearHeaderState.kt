package feed

import app.feed.HeaderState

/**
 * The header row with nothing in it.
 */
object ClearHeaderState : HeaderState()
