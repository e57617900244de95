// Stand-in for RootEncoder's AudioEncoder: keeps the audio settings, encodes nothing.
package rtmp

import encoderbase.BaseEncoder

class AudioEncoder : BaseEncoder() {
    var bitRate = 64 * 1024
    var sampleRate = 32000
    var isStereo = true

    fun prepareAudioEncoder(bitRate: Int, sampleRate: Int, maxInputSize: Int, isStereo: Boolean): Boolean {
        this.bitRate = bitRate
        this.sampleRate = sampleRate
        this.isStereo = isStereo
        return true
    }

    fun resetAudioEncoder(restart: Boolean) { running = restart }
}
