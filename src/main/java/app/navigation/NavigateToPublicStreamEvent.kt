/*
 * A UI event that asks for navigation to a public stream by id. Equality and hash depend only on
 * that id string.
 */
package app.navigation

class NavigateToPublicStreamEvent(val streamId: String) : UiEvent {
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is NavigateToPublicStreamEvent) false
        else if (this.streamId != other.streamId) false
        else true

    override fun hashCode(): Int = this.streamId.hashCode()

    override fun toString(): String = "NavigateToPublicStream(streamId=" + this.streamId + ")"
}
