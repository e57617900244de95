/*
 * Models an AMF object as an ordered map of string keys to AMF values, and keeps a running byte
 * count in size. read refills the map from a stream until it meets the three-byte end marker,
 * handing each value to AmfReader. write emits every key, value type marker and value, then the
 * end marker. The put helpers add one entry and grow size by its encoded length.
 */
package app.amf

import app.util.checks.AmfReader
import com.evritro.app.feature_broadcast.utils.rtmp.amf.v0.AmfType
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import streams.readFully

open class AmfObject(
    val properties: HashMap<AmfString, AmfValue> = LinkedHashMap()
) : AmfValue() {

    /**
     * Each entry costs its key bytes, one type-marker byte and the value bytes, plus three for the
     * end marker; one number under key "a" gives 3 + 1 + 8 + 3 = 15.
     */
    final override var size: Int =
        properties.entries.fold(0) { acc, (k, v) -> acc + k.size + 1 + v.size } + OBJECT_END.size

    override fun getType(): AmfType = AmfType.OBJECT

    override fun read(inputStream: InputStream) {
        properties.clear()
        size = 0
        val markSupportedInputStream = if (inputStream.markSupported()) {
            inputStream
        } else {
            BufferedInputStream(inputStream)
        }
        do {
            // mark and reset let the loop peek three bytes and rewind when they are not the end
            // marker.
            markSupportedInputStream.mark(OBJECT_END_MARKER)
            val possibleObjectEndMarker = ByteArray(OBJECT_END_MARKER)
            markSupportedInputStream.readFully(possibleObjectEndMarker)
            val isObjectEndMarker = possibleObjectEndMarker.contentEquals(OBJECT_END)
            if (isObjectEndMarker) {
                size += OBJECT_END_MARKER
            } else {
                // Rewinding returns the peeked bytes so the key's two-byte length prefix is read
                // whole.
                markSupportedInputStream.reset()
                val key = AmfString()
                key.read(markSupportedInputStream)
                size += key.size
                val value = AmfReader.readValue(markSupportedInputStream)
                // The added one counts the value's type marker, which value.size leaves out.
                size += 1 + value.size
                properties[key] = value
            }
        } while (!isObjectEndMarker)
    }

    override fun write(outputStream: ByteArrayOutputStream) {
        for (entry in properties.entries) {
            entry.key.write(outputStream)
            entry.value.writeType(outputStream)
            entry.value.write(outputStream)
        }
        outputStream.write(OBJECT_END)
    }

    /**
     * Keys are AmfString objects, so lookup scans the entries and compares their decoded text.
     */
    fun getProperty(key: String) = properties.entries.firstOrNull { it.key.value == key }?.value

    open fun putNumber(key: String, value: Double) {
        val amfKey = AmfString(key)
        properties[amfKey] = AmfNumber(value)
        // NUMBER_SIZE is the marker byte plus an eight-byte double.
        size += amfKey.size + NUMBER_SIZE
    }

    open fun putString(key: String, data: String) {
        val amfKey: AmfString = AmfString(key)
        val amfValue: AmfString = AmfString(data)
        properties[amfKey] = amfValue
        size += amfKey.size + 1 + amfValue.size
    }

    open fun putBoolean(key: String, value: Boolean) {
        val amfKey = AmfString(key)
        properties[amfKey] = AmfBoolean(value)
        // Two bytes cover the boolean's marker and its single value byte.
        size += amfKey.size + 2
    }

    override fun toString(): String = "AmfObject properties: $properties"

    private companion object {
        // Object end marker
        val OBJECT_END = byteArrayOf(0x00, 0x00, 0x09)
        val OBJECT_END_MARKER = OBJECT_END.size
        const val NUMBER_SIZE = 1 + 8 // marker + number
    }
}
