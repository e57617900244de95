/*
 * Describes one whiteboard by its identity, ownership, URL and state, where title, owner and
 * isOpen fall back to defaults when omitted.
 */
package live.hms.video.whiteboard

import live.hms.video.sdk.models.HMSPeer

data class HMSWhiteboard(
    val id: String,
    val title: String? = null,
    val owner: HMSPeer? = null,
    val isOwner: Boolean,
    val isAdmin: Boolean,
    val url: String,
    val isPresenceTrackingEnabled: Boolean,
    val isOpen: Boolean = false,
)
