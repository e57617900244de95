/*
 * Holds a stream's id, optional avatar URL and ambassador flag; equality compares all three.
 */
package app.stream

data class ConnectionLiveStream(val avatarUrl: String?, val isAmbassador: Boolean, val streamId: String)
