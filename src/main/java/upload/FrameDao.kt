package upload

import android.database.Cursor
import androidx.room.RoomDatabase
import app.upload.FrameToUpload

/**
 * The frames waiting for upload, in the `frame_to_upload` table
 * (id INTEGER PRIMARY KEY AUTOINCREMENT, filePath, streamId, userId, frameId: TEXT NOT NULL).
 */
class FrameDao(val database: RoomDatabase) {
    fun insert(frame: FrameToUpload) {
        database.runInTransaction {
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO `frame_to_upload` (`id`, `filePath`, `streamId`, `userId`, `frameId`) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any?>(frame.databaseId, frame.filePath, frame.streamId, frame.userId, frame.frameId)
            )
        }
    }

    fun getAllFrames(): List<FrameToUpload> {
        val frames = ArrayList<FrameToUpload>()
        database.query("SELECT * FROM `frame_to_upload`", null).use { cursor ->
            while (cursor.moveToNext()) frames.add(cursor.toFrame())
        }
        return frames
    }

    fun deleteByStreamId(streamId: String) {
        database.runInTransaction {
            database.openHelper.writableDatabase.execSQL(
                "DELETE FROM `frame_to_upload` WHERE `streamId` = ?",
                arrayOf<Any?>(streamId)
            )
        }
    }

    private fun Cursor.toFrame() = FrameToUpload(
        databaseId = getInt(getColumnIndexOrThrow("id")),
        filePath = getString(getColumnIndexOrThrow("filePath")),
        streamId = getString(getColumnIndexOrThrow("streamId")),
        userId = getString(getColumnIndexOrThrow("userId")),
        frameId = getString(getColumnIndexOrThrow("frameId"))
    )
}
