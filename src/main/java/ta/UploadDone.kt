package ta

/** A finished upload. */
object UploadDone
