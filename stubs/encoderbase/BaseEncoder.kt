// Stand-in for RootEncoder's BaseEncoder: a codec, its handler and the shared time base; encodes nothing.
package encoderbase

import android.os.Handler
import android.os.Looper

open class BaseEncoder {
    /** Stand-in for the MediaCodec the encoder drives. */
    class Codec {
        var started = false
        fun start() { started = true }
        fun stop() { started = false }
    }

    var codec = Codec()
    var handler: Handler = Handler(Looper.getMainLooper())
    var running = false

    open fun stop() { codec.stop(); running = false }

    companion object {
        @JvmStatic
        var presentTimeUs: Long = 0L
    }
}
