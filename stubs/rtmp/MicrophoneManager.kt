// Stand-in for RootEncoder's MicrophoneManager: holds the AudioRecord the app sets up; reads nothing.
package rtmp

import android.media.AudioRecord
import com.pedro.encoder.input.audio.AudioPostProcessEffect

class MicrophoneManager {
    var muted = false
    var channelConfig = 16
    var bufferSize = 0
    var pcmBuffer = ByteArray(0)
    var pcmBufferMuted = ByteArray(0)
    lateinit var audioRecord: AudioRecord
    var audioEffect: AudioPostProcessEffect? = null
    var created = false
    var running = false

    fun start() { running = created }

    fun stop() { running = false }
}
