/*
 * Value type pairing a video id with its media URI string.
 */
package app.video.model

data class VideoData(val id: String, val mediaUri: String)
