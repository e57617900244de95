/*
 * Pairs a photo's original and preview URLs with its stream and frame ids.
 */
package app.photo

data class PhotoToDownload(
    val streamId: String,
    val frameId: String,
    val originalPhotoUrl: String,
    val previewPhotoUrl: String,
)
