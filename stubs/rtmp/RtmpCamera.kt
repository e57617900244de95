// Stand-in for RootEncoder's RtmpCamera2: holds the camera, microphone, encoders and RTMP client
// parts that the app drives itself; streams nothing. Its camera hands on the frames the host gives
// it (deliverFrame) at the photo resolution, and to the preview.
package rtmp

import android.content.Context
import android.media.Image
import app.rtmp.callback.RtmpEventListener
import camera2.Camera2ApiManager
import com.evritro.app.feature_broadcast.utils.rtplibrary.base.recording.RecordController
import com.evritro.app.feature_broadcast.utils.rtplibrary.view.OpenGlView
import render.ManagerRender

class RtmpCamera(openGlView: OpenGlView, connectChecker: RtmpEventListener) {
    /** Takes the camera's full-resolution frames. */
    fun interface PhotoListener {
        fun onImageAvailable(image: Image)
    }

    class Streamer {
        var audioEnabled = true
    }

    val context: Context = openGlView.context
    val glInterface: OpenGlView? = openGlView
    val cameraManager = Camera2ApiManager(context)
    val videoEncoder = VideoEncoder()
    val audioEncoder = AudioEncoder()
    val microphoneManager = MicrophoneManager()
    val recordController = RecordController()
    val rtmpClient = RtmpClient(connectChecker)
    val streamer = Streamer()
    var isStreaming = false
    var onPreview = false
    var previewWidth = 0
    var previewHeight = 0
    var audioInitialized = false
    var photoWidth = 0
    var photoHeight = 0
    var photoCallback: PhotoListener? = null

    init {
        // As RtmpCamera2 does through glInterface.init(): the view gets its renderer.
        openGlView.renderer = ManagerRender()
    }

    /** The shrunk name the app uses for the camera manager. */
    val b: Camera2ApiManager get() = cameraManager

    fun setPhotoResolution(width: Int, height: Int, callback: PhotoListener) {
        photoWidth = width
        photoHeight = height
        photoCallback = callback
    }

    /** The camera's frame taken at [timestampNanos] (the device clock), handed to the photo listener and the preview. */
    fun deliverFrame(timestampNanos: Long) {
        photoCallback?.onImageAvailable(CameraFrame(photoWidth, photoHeight, timestampNanos))
        glInterface?.onFrameAvailable(glInterface.surfaceTexture)
    }

    fun stopStream() {
        if (isStreaming) {
            isStreaming = false
            rtmpClient.disconnect()
            microphoneManager.stop()
            videoEncoder.stop()
            audioEncoder.stop()
            recordController.status = RecordController.Status.STOPPED
        }
    }

    fun stopPreview() {
        if (!isStreaming && onPreview) {
            glInterface?.stop()
            cameraManager.closeCamera()
            onPreview = false
            previewWidth = 0
            previewHeight = 0
        }
    }
}
