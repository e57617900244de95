package frames

/** The Room DAO of the stream frames waiting for upload. */
typealias FrameDao = upload.FrameDao
