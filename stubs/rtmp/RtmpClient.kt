// Stand-in for RootEncoder's RtmpClient: the connection settings the app fills in and the listener
// it reports to; opens no socket.
package rtmp

import app.rtmp.callback.RtmpEventListener
import com.evritro.app.feature_broadcast.utils.rtmp.flv.audio.AudioSize
import java.util.concurrent.ExecutorService
import java.util.regex.Pattern

class RtmpClient(val connectChecker: RtmpEventListener) {
    class CommandsManager {
        var host = ""
        var port = 1935
        var appName = ""
        var streamName = ""
        var tcUrl = ""
        var width = 640
        var height = 480
        var fps = 30
        var sampleRate = 44100
        var isStereo = true
        var videoDisabled = false
        var audioDisabled = false
    }

    class AudioConfig {
        var sampleRate = 44100
        var isStereo = true
        var audioSize = AudioSize.SND_16_BIT
    }

    class RtmpSender {
        val audioConfig = AudioConfig()
    }

    val commandsManager = CommandsManager()
    val rtmpSender = RtmpSender()
    val urlPattern: Pattern = Pattern.compile("^rtmpt?s?://([^/:]+)(?::(\\d+))*/([^/]+)/?([^*]*)$")
    var tunneled = false
    var tlsEnabled = false
    @Volatile var isStreaming = false
    var executor: ExecutorService? = null

    /**
     * Only ends the executor and reports the disconnect, with nothing sent or closed, unlike
     * RootEncoder, whose disconnect closes its socket.
     */
    fun disconnect() {
        if (isStreaming) {
            isStreaming = false
            executor?.shutdownNow()
            executor = null
            connectChecker.onDisconnectRtmp()
        }
    }
}
