/*
 * Holds a role's whiteboard access as three independent boolean flags.
 */
package live.hms.video.sdk.models.role

data class HMSWhiteBoardPermission(
    val admin:Boolean,
    val read:Boolean,
    val write:Boolean
)
