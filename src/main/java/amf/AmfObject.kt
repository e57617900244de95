/*
 * Models an AMF object as a map from AMF string keys to AMF values, reporting the OBJECT type and
 * allowing lookup of a property by its key text.
 */
package amf

import com.evritro.app.feature_broadcast.utils.rtmp.amf.v3.Amf3Type
import java.io.ByteArrayOutputStream
import java.io.InputStream

open class AmfObject(val properties: HashMap<AmfString, AmfValue>) : AmfValue() {

    override fun size(): Int {
        throw NotImplementedError()
    }

    override fun type(): Amf3Type {
        return Amf3Type.OBJECT
    }

    override fun read(stream: InputStream) {
        throw NotImplementedError()
    }

    override fun write(stream: ByteArrayOutputStream) {
        throw NotImplementedError()
    }

    /**
     * Scans the entries and compares each key's text instead of doing a map lookup, returning the
     * first matching value or null when no key matches.
     */
    fun getProperty(name: String): AmfValue? {
        return properties.entries.find { it.key.value == name }?.value
    }
}
