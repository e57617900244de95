// Stand-in for RootEncoder's Camera2ApiManager: finds and opens the camera through the system
// CameraManager, with a preview session and its repeating request; records what the app asks.
package camera2

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.evritro.app.feature_broadcast.utils.encoder.input.video.CameraHelper

class Camera2ApiManager(context: Context) {
    val cameraManager: CameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    var facing = CameraHelper.Facing.BACK
    var surfaceTexture: SurfaceTexture? = null
    var surfaceEncoder: Surface? = null
    var width = 0
    var height = 0
    var fps = 30
    var prepared = false
    var running = false
    var cameraId: String? = null
    private var cameraDevice: CameraDevice? = null

    /** The repeating request builder, null while no session is open. */
    var k: CaptureRequest.Builder? = null

    /** Whether the mono effect is on. */
    var p = false

    /** The capture session. */
    lateinit var g: CameraCaptureSession

    val e: CameraManager get() = cameraManager

    /** The open camera's id. */
    val i: String? get() = cameraId

    fun prepareCamera(surfaceTexture: SurfaceTexture?, width: Int, height: Int, fps: Int) {
        this.surfaceTexture = surfaceTexture
        this.width = width
        this.height = height
        this.fps = fps
        prepared = true
    }

    /** Opens the camera and repeats a preview request into the prepared surface texture. */
    fun openCameraId(cameraId: String?) {
        this.cameraId = cameraId
        running = prepared && cameraId != null
        if (!running) return
        val handler = Handler(Looper.getMainLooper())
        cameraManager.openCamera(cameraId!!, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                cameraDevice = camera
                val preview = Surface(surfaceTexture)
                k = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(preview) }
                camera.createCaptureSession(listOf(preview), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        g = session
                        session.setRepeatingRequest(k!!.build(), null, null)
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {}
                }, handler)
            }

            override fun onDisconnected(camera: CameraDevice) = camera.close()

            override fun onError(camera: CameraDevice, error: Int) = camera.close()
        }, handler)
    }

    fun openLastCamera() {
        if (cameraId == null) cameraId = getCameraIdForFacing(cameraManager, facing)
        openCameraId(cameraId)
    }

    fun closeCamera() {
        running = false
        cameraDevice?.close()
        cameraDevice = null
        k = null
    }

    companion object {
        @JvmStatic
        fun getCameraIdForFacing(cameraManager: CameraManager, facing: CameraHelper.Facing): String? {
            val lensFacing = if (facing == CameraHelper.Facing.BACK) CameraCharacteristics.LENS_FACING_BACK
            else CameraCharacteristics.LENS_FACING_FRONT
            return cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == lensFacing
            } ?: cameraManager.cameraIdList.firstOrNull()
        }
    }
}
