package Yb

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A request body that streams a file; `kind` is kept for the callers' signature.
 */
class FileRequestBody(
    private val mediaType: MediaType?,
    private val file: File,
    @Suppress("unused") private val kind: Int,
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use { sink.writeAll(it) }
    }
}
