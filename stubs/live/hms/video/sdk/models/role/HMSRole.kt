// Stand-in for 100ms's HMSRole: a role of the room, by name.
package live.hms.video.sdk.models.role

data class HMSRole(
    val name: String,
)
