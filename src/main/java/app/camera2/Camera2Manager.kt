/*
 * Runs one Camera2 device for preview. configurePreview picks a buffer size, wraps the texture in
 * previewSurface and sets ready. openCamera then starts a handler thread, asks CameraManager to
 * open the device with this object as the state callback, and blocks on openLock until a callback
 * releases it. onOpened builds a capture session over the collected surfaces and starts a
 * repeating preview request, whose fps range createRequest and applyFpsRange choose. closeCamera
 * clears ready, so reopenCamera and restart set it again before reopening.
 */
package app.camera2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import app.coordinator.compat.MultiTypeComparator
import com.evritro.app.feature_broadcast.utils.encoder.input.video.CameraHelper.Facing
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.Semaphore
import kotlin.math.abs

class Camera2Manager(context: Context) : CameraDevice.StateCallback() {

    private val captureCallback = Camera2CaptureCallback(this)
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private var backgroundHandler: Handler? = null
    /**
     * Set only in onOpened, so onError and onDisconnected can tell a failed open (still null) from
     * a failure after opening.
     */
    private var cameraDevice: CameraDevice? = null

    private var textureView: TextureView? = null
    private var surfaceView: SurfaceView? = null
    private var previewSurface: Surface? = null
    private var imageReader: ImageReader? = null

    private var captureSession: CameraCaptureSession? = null
    private var requestBuilder: CaptureRequest.Builder? = null
    /**
     * Set by configurePreview, reopenCamera and restart; openCamera refuses to open anything while
     * it is false, and closeCamera clears it.
     */
    private var ready = false

    /**
     * Blocks opening the camera until a device callback releases it
     */
    private val openLock = Semaphore(0)
    private var cameraId: String? = null
    /**
     * Updated from LENS_FACING after each open; configurePreview reads sizes from the first camera
     * with this facing, and applyFpsRange checks it for the device-model exception.
     */
    private var facing = Facing.BACK
    private var opened = false
    private var targetFps = 30
    private var released = false

    /**
     * Ranges that do not contain fpsRange are skipped. The rest are scored by the distance of
     * their integer midpoint from it, and ties go to the nearer upper bound. The first range
     * starts with its summed distance as score, so it stays only if no range contains the target.
     * Example, target 30 with [15,15], [15,30], [30,30]: the start score is 15+15=30, [15,30]
     * scores |22-30|=8, and [30,30] scores 0 and wins. With no ranges, the builder is left
     * untouched.
     */
    private fun applyFpsRange(fpsRange: Int, requestBuilder: CaptureRequest.Builder?) {
        var supportedFpsRange: List<Range<Int>>? = null
        try {
            // Ranges are read from the camera being opened.
            val characteristics = try {
                // Uses the stored cameraId, so this must run after openCamera has set it; a null
                // id or an access error leaves the ranges unset.
                cameraId?.let {
                    cameraManager.getCameraCharacteristics(
                        it
                    )
                }
            } catch (ignored: CameraAccessException) {
                null
            }
            if (characteristics != null) {
                supportedFpsRange = characteristics
                    .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)!!.toList()
            }
        } catch (e: IllegalStateException) {
            SentryLogcatAdapter.c(TAG, "Error", e)
        }
        if (supportedFpsRange != null && supportedFpsRange.isNotEmpty()) {
            var fpsResult = supportedFpsRange[0]
            var currentMatch = abs(fpsResult.lower - fpsRange) + abs(fpsResult.upper - fpsRange)
            for (item in supportedFpsRange) {
                // On one device model's back camera, ranges ending at 30 or 15 are never
                // candidates, so the first range is kept unless some other range covers the
                // target.
                if (Build.MODEL.equals(
                        "Pixel 4a",
                        ignoreCase = true
                    ) && facing == Facing.BACK && (item.upper == 30 || item.upper == 15)
                ) {
                    continue
                }
                if (item.lower > fpsRange || item.upper < fpsRange) continue
                val match = abs((item.upper + item.lower) / 2 - fpsRange)
                if (match < currentMatch || match == currentMatch && abs(item.upper - fpsRange) < abs(fpsResult.upper - fpsRange)) {
                    fpsResult = item
                    currentMatch = match
                }
            }
            Log.i(TAG, "fps: " + fpsResult.lower + " - " + fpsResult.upper)
            requestBuilder?.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsResult)
        }
    }

    /**
     * Closes the session, then the device, then the handler thread that delivers their callbacks.
     * With resetSurface false, previewSurface and requestBuilder survive for a reopen; ready and
     * opened are cleared either way.
     */
    fun closeCamera(resetSurface: Boolean) {
        captureSession?.let {
            it.close()
            captureSession = null
        }
        cameraDevice?.let {
            it.close()
            cameraDevice = null
        }
        backgroundHandler?.let {
            it.looper.quitSafely()
            backgroundHandler = null
        }
        if (resetSurface) {
            previewSurface = null
            requestBuilder = null
        }
        ready = false
        opened = false
    }

    @SuppressLint("MissingPermission")
    private fun openCamera(cameraId: String) {
        val cameraManager = cameraManager
        this.cameraId = cameraId
        if (ready) {
            val thread = HandlerThread("Camera2ApiManager Id = $cameraId")
            thread.start()
            backgroundHandler = Handler(thread.looper)
            try {
                cameraManager.openCamera(cameraId, this, backgroundHandler)
                openLock.acquireUninterruptibly()

                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                opened = cameraDevice != null
                val orientation = characteristics.get(CameraCharacteristics.LENS_FACING)
                    ?: return
                facing =
                    if (orientation == CameraCharacteristics.LENS_FACING_FRONT) Facing.FRONT else Facing.BACK
            } catch (e: CameraAccessException) {
                SentryLogcatAdapter.c(TAG, "Error", e)
            } catch (e: SecurityException) {
                SentryLogcatAdapter.c(TAG, "Error", e)
            }
        } else SentryLogcatAdapter.b(TAG, "Camera2ApiManager need be prepared, Camera2ApiManager not enabled")
    }

    @SuppressLint("MissingPermission")
    private fun openSelected() {
        // With no camera chosen yet, the first back-facing camera is opened; finding none is
        // logged, not thrown.
        if (cameraId == null) {
            val facing = Facing.BACK
            try {
                val cameraId = findCameraId(cameraManager, facing)
                if (cameraId != null) openCamera(cameraId) else SentryLogcatAdapter.b(TAG, "Camera not supported")
            } catch (e: CameraAccessException) {
                SentryLogcatAdapter.c(TAG, "Error", e)
            }
        } else {
            cameraId?.let { openCamera(it) }
        }
    }

    /**
     * An exact match for the request is used as is. Otherwise the request is placed among the
     * sizes with the same ratio, sorted with MultiTypeComparator, and replaced by its neighbour.
     * With no same-ratio size, or no sizes at all, the requested size is kept.
     */
    fun configurePreview(
        surfaceTexture: SurfaceTexture,
        previewWidth: Int,
        previewHeight: Int,
        fps: Int
    ) {
        var desiredSize = Size(previewWidth, previewHeight)
        var optimalSize: Size? = null
        // Compared by exact float equality, so 1280x720 and 1920x1080 share this ratio but a size
        // off by one pixel does not.
        val minRatio = previewWidth.toFloat() / previewHeight

        //Get supported preview resolutions
        val previewSizes = try {
            findCameraId(cameraManager, facing)
                ?.let(cameraManager::getCameraCharacteristics)
                ?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(SurfaceTexture::class.java)
                .orEmpty()
        } catch (e: CameraAccessException) {
            SentryLogcatAdapter.c(TAG, "Error", e)
            emptyArray()
        } catch (e: NullPointerException) {
            /**
             * GetOutputSizes need [CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
             */
            SentryLogcatAdapter.c(TAG, "Error", e)
            emptyArray()
        }

        //Select optimal resolution
        for (size in previewSizes) {
            if (size == desiredSize) {
                optimalSize = size
                break
            }
        }

        //if isn't supported get size with same ratio and a resolution near to we need
        if (optimalSize == null) {
            val sameRatioResolutions =
                previewSizes.filter { it.width.toFloat() / it.height == minRatio }
            if (sameRatioResolutions.isNotEmpty()) {
                desiredSize = sameRatioResolutions
                    .toMutableList()
                    .apply {
                        add(desiredSize)
                    }
                    .sortedWith(MultiTypeComparator(9))
                    .let { sizeList ->
                        val desiredIndex = sizeList.indexOf(desiredSize)
                        // The list holds at least the requested size plus one same-ratio size, so
                        // the entry just before it, or just after when it sorts first, always
                        // exists.
                        if (desiredIndex > 0) sizeList[desiredIndex - 1] else sizeList[desiredIndex + 1]
                    }
            }
        }
        Log.i(
            TAG,
            "optimal resolution set to: " + desiredSize.width + "x" + desiredSize.height
        )
        surfaceTexture.setDefaultBufferSize(desiredSize.width, desiredSize.height)
        previewSurface = Surface(surfaceTexture)
        targetFps = fps
        ready = true
    }

    /**
     * Stores the builder in requestBuilder, which applyFpsRange then writes into, and adds each
     * non-null surface as a target. On access or state errors it returns null, and onConfigured
     * then starts no repeating request.
     */
    private fun createRequest(targets: List<Surface?>): CaptureRequest? {
        val builder = try {
            requestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            targets.forEach { requestBuilder?.addTarget(it ?: return@forEach) }
            requestBuilder
        } catch (e: CameraAccessException) {
            SentryLogcatAdapter.c(TAG, "Error", e)
            return null
        } catch (e: IllegalStateException) {
            SentryLogcatAdapter.c(TAG, "Error", e)
            return null
        }
        try {
            builder?.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
        } catch (ignored: Exception) {
        }
        return try {
            applyFpsRange(targetFps, requestBuilder)
            requestBuilder?.build()
        } catch (e: CameraAccessException) {
            SentryLogcatAdapter.c(TAG, "Error", e)
            null
        } catch (e: IllegalStateException) {
            SentryLogcatAdapter.c(TAG, "Error", e)
            null
        }
    }

    /**
     * Acts only while a device is open: it closes without dropping previewSurface, restores the
     * saved surface and fps, sets ready so openCamera proceeds, and opens camId.
     */
    fun reopenCamera(camId: String) {
        if (cameraDevice != null) {
            closeCamera(false)
            val surface = previewSurface
            val fps = targetFps
            when {
                textureView != null -> {
                    textureView?.let {
                        previewSurface = surface
                        targetFps = fps
                        ready = true
                    }
                }

                surfaceView != null -> {
                    surfaceView?.let {
                        previewSurface = surface
                        targetFps = fps
                        ready = true
                    }
                }

                else -> {
                    previewSurface = surface
                    targetFps = fps
                    ready = true
                }
            }
            openCamera(camId)
        }
    }

    /**
     * Also closes any image reader. Only a camera that had been open is reopened, using the last
     * cameraId through openSelected; a closed camera stays closed.
     */
    fun restart() {
        val isOpen = opened
        if (isOpen) {
            closeCamera(false)
        }
        imageReader?.let {
            it.close()
            imageReader = null
        }
        if (isOpen) {
            when {
                textureView != null -> {
                    textureView?.let {
                        val surface = previewSurface
                        val fps = targetFps
                        previewSurface = surface
                        targetFps = fps
                        ready = true
                    }
                }

                surfaceView != null -> {
                    surfaceView?.let {
                        val surface = previewSurface
                        val fps = targetFps
                        previewSurface = surface
                        targetFps = fps
                        ready = true
                    }
                }

                else -> {
                    val surface = previewSurface
                    val fps = targetFps
                    previewSurface = surface
                    targetFps = fps
                    ready = true
                }
            }
            openSelected()
        }
    }

    /**
     * Releases openLock only while cameraDevice is null, meaning the open failed during
     * openCamera's wait. After onOpened has released, an extra permit would let the next
     * openCamera return before its own callback.
     */
    override fun onDisconnected(camera: CameraDevice) {
        camera.close()
        if (cameraDevice == null) openLock.release()
        Log.i(TAG, "Camera disconnected")
    }

    override fun onError(camera: CameraDevice, error: Int) {
        camera.close()
        if (cameraDevice == null) openLock.release()
        SentryLogcatAdapter.b(TAG, "Open failed: $error")
    }

    /**
     * Collects the view's surface, previewSurface when it is a different object, and the image
     * reader's surface. The same list becomes the request targets, so every session output
     * receives frames. openLock is released after session setup whether or not it threw.
     */
    override fun onOpened(camera: CameraDevice) {
        cameraDevice = camera
        try {
            val listSurfaces = mutableListOf<Surface?>()
            val surface = when {
                surfaceView != null -> surfaceView?.holder?.surface
                textureView != null -> textureView?.let { Surface(it.surfaceTexture) }
                else -> null
            }
            surface?.let { listSurfaces.add(it) }
            if (previewSurface !== surface && previewSurface != null) {
                listSurfaces.add(previewSurface)
            }
            imageReader?.let { listSurfaces.add(it.surface) }
            camera.createCaptureSession(
                listSurfaces,
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        try {
                            session.setRepeatingRequest(
                                createRequest(listSurfaces) ?: return,
                                null,
                                backgroundHandler
                            )
                        } catch (e: CameraAccessException) {
                            SentryLogcatAdapter.c(TAG, "Error", e)
                        } catch (e: IllegalStateException) {
                            SentryLogcatAdapter.c(TAG, "Error", e)
                        }
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        SentryLogcatAdapter.b(TAG, "configureSession Failed")
                    }
                },
                backgroundHandler
            )
        } catch (e: CameraAccessException) {
            SentryLogcatAdapter.c(TAG, "Error", e)
        } catch (e: IllegalArgumentException) {
            SentryLogcatAdapter.c(TAG, "Error", e)
        } catch (e: IllegalStateException) {
            // A state error while creating the session reopens the same camera, or id "0" when
            // none was stored.
            reopenCamera(cameraId ?: "0")
        }
        openLock.release()
        Log.i(TAG, "Camera opened")
    }

    companion object {
        private const val TAG = "Camera2ApiManager"
        /**
         * Returns the first id whose LENS_FACING matches, or null; any Facing other than BACK
         * counts as front. Access errors reach the caller.
         */
        fun findCameraId(cameraManager: CameraManager, facing: Facing): String? {
            val lensFacing =
                if (facing == Facing.BACK) CameraCharacteristics.LENS_FACING_BACK else CameraCharacteristics.LENS_FACING_FRONT
            return cameraManager.cameraIdList.firstOrNull { cameraManager
                .getCameraCharacteristics(it)
                .get(CameraCharacteristics.LENS_FACING) == lensFacing
            }
        }
    }
}
