/*
 * Holds an AMF string as a two-byte big-endian length followed by UTF-8 bytes, which read and
 * write decode and encode.
 */
package app.amf

import com.evritro.app.feature_broadcast.utils.rtmp.amf.v0.AmfType
import java.io.ByteArrayOutputStream
import java.io.InputStream
import streams.readFully
import streams.readUnsignedShort

class AmfString(
    var value: String = ""
) : AmfValue() {

    /**
     * size covers the length prefix plus the byte count; assigning value later leaves it
     * unchanged.
     */
    override var size: Int = 2 + value.toByteArray().size

    override fun getType(): AmfType = AmfType.STRING

    override fun read(inputStream: InputStream) {
        val length = inputStream.readUnsignedShort()
        size = length
        val bytes = ByteArray(size)
        size += 2
        inputStream.readFully(bytes)
        value = String(bytes, Charsets.UTF_8)
    }

    override fun write(outputStream: ByteArrayOutputStream) {
        // write takes the length from size, so "hi" writes 0x00 0x02 and then two bytes.
        val valueSize = size - 2
        outputStream.write(valueSize.ushr(8))
        outputStream.write(valueSize)
        outputStream.write(value.toByteArray(Charsets.UTF_8))
    }

    override fun toString(): String = "AmfString value: $value"
}
