/*
 * FrameOrigin variant tying a frame to an event through its id.
 */
package app.origin

data class ForEvent(
    val eventId: String
) : FrameOrigin
