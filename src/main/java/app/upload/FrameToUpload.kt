/*
 * Room entity for table frame_to_upload, one row per queued frame file.
 */
package app.upload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "frame_to_upload")
data class FrameToUpload(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val databaseId: Int?,
    val filePath: String,
    val streamId: String,
    val userId: String,
    val frameId: String
)
