package app.upload

/**
 * Identifies one frame file for upload; databaseId may be null, the other fields may not.
 */
data class FrameToUpload(
    val databaseId: Int?,
    val filePath: String,
    val streamId: String,
    val userId: String,
    val frameId: String
)
