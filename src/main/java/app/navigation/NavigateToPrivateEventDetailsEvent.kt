/*
 * A UI event that asks for navigation to a private event's details by id. Two events with the same
 * id are equal and hash alike.
 */
package app.navigation

class NavigateToPrivateEventDetailsEvent(val eventId: String) : UiEvent {
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is NavigateToPrivateEventDetailsEvent) false
        else if (this.eventId != other.eventId) false
        else true

    override fun hashCode(): Int = this.eventId.hashCode()

    override fun toString(): String = "NavigateToPrivateEventDetails(eventId=" + this.eventId + ")"
}
