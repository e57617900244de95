/*
 * Content key naming a live stream, with an optional initiator id.
 */
package navigation

data class LiveStreamKey(
    val initiatorId: String?,
    val streamId: String
) : ContentKey {
    override fun toString(): String {
        return "LiveStream(initiatorId=$initiatorId, streamId=$streamId)"
    }
}
