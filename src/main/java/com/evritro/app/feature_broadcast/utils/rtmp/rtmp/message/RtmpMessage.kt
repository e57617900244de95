/*
 * Serves as the base for RTMP messages. Subclasses supply the type, payload length and payload
 * bytes, and the base builds one message header from them and splits the payload into chunks. A
 * message is sent with writeHeader followed by writeChunked, and a received one is filled through
 * readBody.
 */
package com.evritro.app.feature_broadcast.utils.rtmp.rtmp.message

import com.evritro.app.feature_broadcast.utils.rtmp.rtmp.chunk.ChunkType
import rtmpchunk.BasicHeader
import rtmpheader.MessageHeader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

abstract class RtmpMessage(basicHeader: BasicHeader) {

    /**
     * Built on first access and then cached, so type() and payloadLength() must already return
     * their final values at that point.
     */
    val header: MessageHeader by lazy {
        MessageHeader(basicHeader).apply {
            type = this@RtmpMessage.type()
            payloadLength = this@RtmpMessage.payloadLength()
        }
    }

    @get:Throws(IOException::class)
    abstract val payload: ByteArray

    abstract fun type(): MessageType

    abstract fun payloadLength(): Int

    @Throws(IOException::class)
    fun writeChunked(output: OutputStream) {
        // A 300-byte payload goes out as 128 bytes, a header, 128 bytes, a header, then 44 bytes.
        // The payload must hold at least payloadLength() bytes.
        val data = payload
        var remaining = payloadLength()
        var offset = 0
        // Payload goes out in 128-byte chunks, each continuation preceded by a type 3 header
        while (remaining > 128) {
            output.write(data, offset, 128)
            remaining -= 128
            offset += 128
            header.write(
                BasicHeader(ChunkType.TYPE_3, header.basicHeader.chunkStreamId),
                output)

        }
        output.write(data, offset, remaining)
    }

    fun writeHeader(output: OutputStream) {
        header.write(header.basicHeader, output)
    }

    @Throws(IOException::class)
    abstract fun readBody(input: InputStream)
}
