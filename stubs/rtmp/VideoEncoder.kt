// Stand-in for RootEncoder's VideoEncoder: keeps the video settings, encodes nothing.
package rtmp

import android.view.Surface
import com.evritro.app.feature_broadcast.utils.encoder.video.FormatVideoEncoder
import encoderbase.BaseEncoder

class VideoEncoder : BaseEncoder() {
    var width = 640
    var height = 480
    var fps = 30
    var bitRate = 1200 * 1024
    var rotation = 90
    var iFrameInterval = 2
    var formatVideoEncoder = FormatVideoEncoder.YUV420Dynamical
    var inputSurface: Surface? = null
    var keyframesRequested = 0

    /**
     * Stores settings, ignores avcProfile and avcProfileLevel, always returns true; RootEncoder's
     * configures a MediaCodec and can fail.
     */
    fun prepareVideoEncoder(
        width: Int, height: Int, fps: Int, bitRate: Int, rotation: Int, iFrameInterval: Int,
        formatVideoEncoder: FormatVideoEncoder, avcProfile: Int, avcProfileLevel: Int
    ): Boolean {
        this.width = width
        this.height = height
        this.fps = fps
        this.bitRate = bitRate
        this.rotation = rotation
        this.iFrameInterval = iFrameInterval
        this.formatVideoEncoder = formatVideoEncoder
        return true
    }

    fun resetEncoder(restart: Boolean) { running = restart }

    fun requestKeyframe() { keyframesRequested++ }
}
