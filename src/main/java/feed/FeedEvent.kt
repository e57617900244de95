package feed

import app.profile.state.RegistrationEvent

/**
 * Events of the feed screen: taps on posts, and one-off events from its view model.
 */
abstract class FeedEvent : RegistrationEvent, FeedItemCallback {

    /** A post action finished; index is the position of the post it touched. */
    data class ActionDone(val index: Int) : FeedEvent()
}
