/*
 * Lists the entries granted admin, reader and writer whiteboard access.
 */
package live.hms.video.whiteboard

data class HMSWhiteboardPermissions(
    val admin: List<String>,
    val reader: List<String>,
    val writer: List<String>,
)
