package stream

import app.upload.FrameToUpload
import upload.FrameDao

/** Stores the stream shots asked for by the server, for the upload workers to send. */
class StreamShotUploader(val dao: FrameDao) {

    fun store(frame: FrameToUpload) = dao.insert(frame)
}
