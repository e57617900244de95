package upload

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.upload.FrameToUpload

/** The frames waiting for upload, in the `frame_to_upload` table. */
@Dao
interface FrameDao {
    @Insert
    fun insert(frame: FrameToUpload)

    @Query("SELECT * FROM `frame_to_upload`")
    suspend fun getAllFrames(): List<FrameToUpload>

    @Query("DELETE FROM `frame_to_upload` WHERE `streamId` = :streamId")
    suspend fun deleteByStreamId(streamId: String)
}
