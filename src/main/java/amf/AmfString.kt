/*
 * Wraps one text value as an AMF value of STRING type; AmfObject uses it as the key type of its
 * property map.
 */
package amf

import com.evritro.app.feature_broadcast.utils.rtmp.amf.v3.Amf3Type
import java.io.ByteArrayOutputStream
import java.io.InputStream

class AmfString(val value: String) : AmfValue() {

    override fun size(): Int {
        throw NotImplementedError()
    }

    override fun type(): Amf3Type {
        return Amf3Type.STRING
    }

    override fun read(stream: InputStream) {
        throw NotImplementedError()
    }

    override fun write(stream: ByteArrayOutputStream) {
        throw NotImplementedError()
    }
}
