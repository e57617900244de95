// Stand-in for 100ms's update kinds of peers, room and tracks.
package live.hms.video.sdk.models.enums

enum class HMSPeerUpdate { PEER_JOINED, PEER_LEFT, ROLE_CHANGED, NAME_CHANGED }

enum class HMSRoomUpdate { ROOM_PEER_COUNT_UPDATED }

enum class HMSTrackUpdate { TRACK_ADDED, TRACK_REMOVED, TRACK_MUTED, TRACK_UNMUTED }
