/*
 * Reports a whiteboard starting or stopping, and because the class is sealed, a when over it can
 * be exhaustive.
 */
package live.hms.video.whiteboard

sealed class HMSWhiteboardUpdate {
    data class Start(val hmsWhiteboard: HMSWhiteboard) : HMSWhiteboardUpdate()
    data class Stop(val hmsWhiteboard: HMSWhiteboard) : HMSWhiteboardUpdate()
}
