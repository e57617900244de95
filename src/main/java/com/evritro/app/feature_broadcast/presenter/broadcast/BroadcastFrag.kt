/*
 * Runs the live-broadcast screen: a fragment that owns an RtmpCamera bound to an OpenGL surface
 * view, shows the camera preview, and sends 1280x720 video at 30 fps plus 32 kHz stereo audio to
 * an RTMP endpoint. initStream, launched from onViewCreated, wires the UI listeners and starts
 * coroutine collectors on the view model, and a StreamStarted state drives startStream.
 * startStream sets up the microphone, encoders, GL surfaces and RTMP client, then connects on its
 * own thread. surfaceChanged starts the preview, and surfaceDestroyed tears down recording, stream
 * and preview and moves the view model to StreamFinished, which pops the screen. RTMP callbacks
 * surface as toasts, permission checks go through PermissionConsumerDelegate, and
 * addPhotoToUploadCandidates queues photo files with UploadSchedulerService.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import com.evritro.app.R

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.media.AudioRecord
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.broadcast.flow.BroadcastClickListener
import broadcastui.SliderChangeListener
import broadcastui.StreamFinished
import broadcastui.StreamStarted
import by.kirich1409.viewbindingdelegate.viewBinding
import camera2.Camera2ApiManager
import camera2.CameraOrientationHelper
import streamchat.StreamChatAdapter
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.collectFlow
import com.evritro.app.common.utils.extensions.launchWithContext
import com.evritro.app.common.utils.extensions.loadDrawable
import com.evritro.app.common.utils.extensions.visible
import com.evritro.app.databinding.FragBroadcastBinding
import com.evritro.app.feature_broadcast.utils.encoder.input.video.CameraHelper
import com.evritro.app.feature_broadcast.utils.encoder.video.FormatVideoEncoder
import com.evritro.app.feature_broadcast.utils.rtmp.flv.audio.AudioSize
import com.evritro.app.feature_broadcast.utils.rtplibrary.base.recording.RecordController
import com.evritro.app.feature_broadcast.utils.upload_scheduler_service.UploadSchedulerService
import app.rtmp.callback.RtmpEventListener as RtmpConnectionListener
import encoderbase.BaseEncoder
import filters.StreamFilter
import com.pedro.encoder.input.audio.AudioPostProcessEffect
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.PermissionConsumer
import rtmp.RtmpCamera
import rtmpclient.RtmpClientRunnable
import runnables.EncoderRunnable
import app.camera.RelativeOrientation
import timber.log.Timber
import viewmodel.PermissionViewModel

class BroadcastFrag : BaseFragment(R.layout.frag_broadcast), RtmpConnectionListener, SurfaceHolder.Callback, View.OnTouchListener,
    PermissionConsumer {


    /**
     * Holds the permission state; every PermissionConsumer member below forwards to it.
     */
    private val permissionDelegate = PermissionConsumerDelegate()

    override suspend fun runWithPermissions(
        permissions: List<String>
    ): Flow<app.permissions.PermissionResult> = permissionDelegate.runWithPermissions(permissions)

    /**
     * Checks a permission through the delegate's isPermissionGranted, called with the delegate as
     * receiver.
     */
    fun Fragment.hasPermission(requiredPermission: String): Boolean =
        with(permissionDelegate) { isPermissionGranted(requiredPermission) }

    /**
     * Calls the delegate's version of this extension with this fragment as receiver, so the
     * delegate is tied to the shared activity-scoped PermissionViewModel.
     */
    override fun Fragment.initPermissionConsumer(viewModel: PermissionViewModel, requestOnStart: Boolean) {
        with(permissionDelegate) {
            this@initPermissionConsumer.initPermissionConsumer(viewModel, requestOnStart)
        }
    }

    override val isSystemBarIconBlack = false

    /**
     * The JvmName keeps this getter's JVM name from clashing with the explicit getViewModel()
     * below.
     */
    @get:JvmName("viewModelValue") val viewModel: BroadcastVm by viewModel()
    private val activityViewModel: PermissionViewModel by activityViewModel()


    private val chatAdapter = StreamChatAdapter()
    /**
     * Assigned in initStream before the surface callback is registered, so the SurfaceHolder
     * callbacks that read it only run once it is set.
     */
    lateinit var rtmpCamera1: RtmpCamera
    /**
     * Base name of the recording file written under saveFolder; surfaceDestroyed appends ".mp4"
     * and clears it afterwards.
     */
    private var fileName = ""
    private var saveFolder: File? = null
    /**
     * Shutter sound played by captureImage; created in onCreate and released in onDestroy, so the
     * null-safe start is skipped after destroy.
     */
    private var player: MediaPlayer? = null

    /**
     * Installed on the GL interface in initStream; the same instance stays reachable through this
     * property.
     */
    val streamFilter = StreamFilter()

    /**
     * Renamed on the JVM for the same reason as viewModel, since getBinding() is declared below.
     */
    @get:JvmName("bindingValue") val binding by viewBinding(FragBroadcastBinding::bind)

    val frameCounter = AtomicLong(0L)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes false for requestOnStart, so no permission request is made just because the
        // fragment starts.
        initPermissionConsumer(activityViewModel, false)
        player = MediaPlayer.create(requireContext(), R.raw.shutter_sound)
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initStream runs once per view. Listeners, collectors and the RtmpCamera are set up a
        // single time for the view's lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            initStream()
        }
    }


    /**
     * Returns false, so touches on the GL view are not consumed here.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return false
    }

    /**
     * RTMP callbacks may run off the main thread, so each toast is posted to Main and skipped when
     * the fragment has no activity.
     */
    override fun onAuthErrorRtmp() {
        launchWithContext(Dispatchers.Main) {
            activity?.let {
                Toast.makeText(it, "Auth error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAuthSuccessRtmp() {
        launchWithContext(Dispatchers.Main) {
            activity?.let {
                Toast.makeText(it, "Auth success", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On failure the fragment stops the camera stream, informs the view model and leaves the
     * screen; the pop runs even when no activity is attached for the toast.
     */
    override fun onConnectionFailedRtmp(reason: String) {
        launchWithContext(Dispatchers.Main) {
            activity?.let {
                Toast.makeText(it, "Connection failed. $reason", Toast.LENGTH_SHORT).show()
            }
            Timber.d("Stopping the stream from onConnectionFailedRtmp")
            stopStream()
            findNavController().popBackStack()
        }
    }

    override fun onConnectionStartedRtmp(rtmpUrl: String) {
    }

    override fun onConnectionSuccessRtmp() {

        launchWithContext(Dispatchers.Main) {
            activity?.let {
                Toast.makeText(it, "Connection success", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDisconnectRtmp() {
        launchWithContext(Dispatchers.Main) {
            activity?.let {
                Toast.makeText(it, "Disconnected", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onNewBitrateRtmp(bitrate: Long) {}





    /**
     * Starts the camera preview through the GL interface once the surface has a size; it does
     * nothing after StreamFinished and logs instead of acting while already streaming or
     * previewing.
     */
    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {

        if (viewModel.state.value is StreamFinished) {
            return
        }
        val camera = rtmpCamera1
        val apiManager = camera.cameraManager
        var cameraId: String? = null
        try {
            // Any error here is swallowed and leaves cameraId null, which is then passed to
            // openCameraId.
            cameraId = Camera2ApiManager.getCameraIdForFacing(apiManager.cameraManager, apiManager.facing)
        } catch (e: Exception) {
        }
        val encoderWidth = camera.videoEncoder.width
        val encoderHeight = camera.videoEncoder.height
        val currentOrientation = CameraOrientationHelper.getCameraOrientation(camera.context)
        val fps = camera.videoEncoder.fps
        // The preview takes the encoder's size, and the encoder takes the device's current
        // orientation as rotation.
        if (!camera.isStreaming && !camera.onPreview) {
            camera.previewWidth = encoderWidth
            camera.previewHeight = encoderHeight
            camera.videoEncoder.fps = fps
            camera.videoEncoder.rotation = currentOrientation

            val glInterface = camera.glInterface
            if (glInterface != null) {
                // At 90 or 270 degrees width and height are swapped for the GL side, so a 1280x720
                // encoder becomes a 720x1280 GL target.
                if (currentOrientation != 90 && currentOrientation != 270) {
                    glInterface.encoderWidth = encoderWidth
                    glInterface.encoderHeight = encoderHeight
                } else {
                    glInterface.encoderWidth = encoderHeight
                    glInterface.encoderHeight = encoderWidth
                }
                // The GL rotation is the orientation minus 90, with 0 mapped to 270: 90 gives 0,
                // 180 gives 90, 270 gives 180.
                glInterface.setRotation(if (currentOrientation != 0) currentOrientation - 90 else 270)
                glInterface.setFps(camera.videoEncoder.fps)
                glInterface.start()
                val previewManager = camera.cameraManager
                val surfaceTexture = glInterface.surfaceTexture
                val previewFps = camera.videoEncoder.fps
                val systemCameraManager = previewManager.cameraManager
                // Work out which way the selected camera faces
                var facing = CameraHelper.Facing.BACK
                // The facing starts as BACK and becomes FRONT only when the matching id's
                // LENS_FACING is not 1. A missing id or a CameraAccessException keeps BACK.
                try {
                    for (id in systemCameraManager.cameraIdList) {
                        if (id == cameraId) {
                            if (systemCameraManager.getCameraCharacteristics(id)
                                    .get(CameraCharacteristics.LENS_FACING) == 1
                            ) {
                                break
                            }
                            facing = CameraHelper.Facing.FRONT
                            break
                        }
                    }
                } catch (e: CameraAccessException) {
                }
                previewManager.facing = facing
                // The camera is prepared on the GL surface texture at encoder size and fps before
                // the camera is opened below.
                previewManager.prepareCamera(surfaceTexture, encoderWidth, encoderHeight, previewFps)
            }
            camera.cameraManager.openCameraId(cameraId)
            // Marking the preview as on makes later surfaceChanged calls fall into the ignored
            // branch.
            camera.onPreview = true
        } else {
            Log.e("Camera2Base", "Streaming or preview started, ignored")
        }
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {}

    /**
     * Runs in this order: finish any recording, stop a live stream, then stop the preview. Setting
     * StreamFinished lets the state collector in initStream pop the screen.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        if (rtmpCamera1.recordController.isRecording()) {
            val camera = rtmpCamera1
            camera.recordController.status = RecordController.Status.STOPPED
            if (!camera.isStreaming) {
                camera.stopStream()
            }

            // Asks the media scanner to index the finished mp4 so it shows up in galleries.
            val context: Context = requireActivity()
            val filePath = "${saveFolder!!.absolutePath}/$fileName.mp4"
            context.sendBroadcast(
                Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(File(filePath)))
            )
            Toast.makeText(
                requireActivity(),
                "file $fileName.mp4 saved in " + saveFolder!!.absolutePath,
                Toast.LENGTH_SHORT
            ).show()
            fileName = ""
        }
        if (rtmpCamera1.isStreaming) {
            Timber.d("Stopping the stream from surfaceDestroyed")
            stopStream()

            // The state update must follow stopStream, since surfaceChanged checks StreamFinished
            // to avoid restarting the preview.
            viewModel.mutableState.update { StreamFinished }
        }
        rtmpCamera1.stopPreview()
    }





    /**
     * Shows the control handles while streaming and the progress bar otherwise; the two are never
     * visible together.
     */
    fun setStreamingUi(streaming: Boolean) {
        val binding = binding
        binding.controlHandles.visible(streaming, false)
        binding.progressBar.visible(!streaming, false)
    }

    /**
     * The UI is always reset, but the camera and view model are only stopped while the camera
     * reports streaming, so a second call only resets the UI.
     */
    fun stopStream() {
        setStreamingUi(false)
        if (rtmpCamera1.isStreaming) {
            Timber.d("Stop Camera And Audio Stream Called!")
            rtmpCamera1.stopStream()
            viewModel.stopStream()
        }
    }

    /**
     * Sends the file path and frame id to UploadSchedulerService as an ACTION_ADD_PHOTO intent. If
     * startService throws, it shows a toast and, on API 26 and up, retries as a foreground
     * service, with a second toast if that also throws.
     */
    fun addPhotoToUploadCandidates(file: File, frameId: Int) {
        val context = context
        if (context != null) {
            val intent = Intent(context, UploadSchedulerService::class.java)
            intent.action = "ACTION_ADD_PHOTO"
            intent.putExtra("ARG_FILE_PATH", file.absolutePath)
            intent.putExtra("FRAME_ID", frameId)
            try {
                context.startService(intent)
            } catch (e: Throwable) {
                Toast.makeText(context, "Photo can't be uploaded, error 57", Toast.LENGTH_SHORT).show()
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(intent)
                    }
                } catch (e: Throwable) {
                    Toast.makeText(context, "Photo can't be uploaded, error 58", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Plays the shutter sound and tells the view model, then installs a TakePhotoCallback carrying
     * captureId on the GL view to handle the next photo.
     */
    fun captureImage(captureId: String) {
        player?.start()
        viewModel.onCaptureClicked()
        binding.openGlView.takePhotoCallback = TakePhotoCallback(this, captureId)
    }

    /**
     * Sets up the screen once per view and returns without doing anything when the fragment has no
     * activity. It keeps the screen on while broadcasting.
     */
    fun initStream() {
        val activity = activity
        if (activity != null) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val moviesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            saveFolder = File(moviesDirectory.absolutePath + "/rtmp-rtsp-stream-client-java")
            binding.slider.addOnChangeListener(SliderChangeListener(this))
            binding.closeBtn.setOnClickListener(BroadcastClickListener(this, 0))
            binding.captureBtn.setOnClickListener(BroadcastClickListener(this, 1))
            // The camera must exist before the holder callback is added, because the surface
            // callbacks read rtmpCamera1.
            rtmpCamera1 = RtmpCamera(binding.openGlView, this)
            binding.openGlView.holder.addCallback(this)
            binding.openGlView.setOnTouchListener(this)
            binding.chatRv.adapter = chatAdapter
            rtmpCamera1.microphoneManager.muted = false
            binding.microphoneIv.setOnClickListener(BroadcastClickListener(this, 2))
            // The mic icon follows the view model's isMicrophoneOn flow for the view's lifetime.
            viewModel.isMicrophoneOn
                .onEach { updateMicIcon(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Without a GL interface initStream throws, so everything after this point assumes the
            // OpenGL path.
            val glInterface = rtmpCamera1.glInterface
                ?: throw RuntimeException("You can't do it. You are not using Opengl")
            glInterface.setFilter(streamFilter)
            // The frame code of the preview's timestamp goes into the outgoing video.
            launchWithContext(Dispatchers.Main) { PreviewTimestampLoop(this@BroadcastFrag).run(this) }
            // Each collector runs in its own Main coroutine, so a long collect in one does not
            // block the others.
            launchWithContext(Dispatchers.Main) { ViewModelWatchersCollector(this@BroadcastFrag).run() }
            launchWithContext(Dispatchers.Main) { ResumedStateCollector(this@BroadcastFrag).run() }
            launchWithContext(Dispatchers.Main) { StartedStateCollector(this@BroadcastFrag).run() }
            // Every StreamStarted emission calls startStream with the stream's URL, which may be
            // null. If the camera is already streaming, startStream takes its already-streaming
            // branch.
            launchWithContext(Dispatchers.Main) {
                viewModel.state.collect { state ->
                    if (state is StreamStarted) {
                        startStream(state.stream?.rtmpUrl)
                    }
                }
            }
            launchWithContext(Dispatchers.Main) {
                // Each capture request emitted by the view model triggers captureImage with its
                // id.
                viewModel.captureRequests.collect { captureImage(it) }
            }
            val observeChatMessages = viewModel.observeChatMessages
            // New chat messages from the view model are appended to the chat list through the
            // adapter.
            collectFlow(
                observeChatMessages.streamChatMessages(),
                chatAdapter::submitNewMessage
            )
            // Any StreamFinished state, from surfaceDestroyed or elsewhere, leaves the screen.
            launchWithContext(Dispatchers.Main) {
                viewModel.state.collect { state ->
                    if (state is StreamFinished) {
                        findNavController().popBackStack()
                    }
                }
            }
            // Starts the broadcast for the event id from the arguments, or an empty id when the
            // argument is missing; requireArguments throws if the fragment has no arguments at
            // all.
            lifecycleScope.launch {
                viewModel.startBroadcast(requireArguments().getString(ARG_EVENT_ID).orEmpty())
            }
            // Back presses open the finish dialog instead of leaving, as long as this fragment's
            // lifecycle is active.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                showFinishBroadcastDialog()
            }
        }
    }

    /**
     * The result listener is registered on the parent manager before navigating, so the dialog's
     * FINISH_BROADCAST_RESULT reaches FinishBroadcastResultListener; it is bound to this
     * fragment's lifecycle.
     */
    fun showFinishBroadcastDialog() {
        parentFragmentManager.setFragmentResultListener(
            "FINISH_BROADCAST_RESULT",
            this,
            FinishBroadcastResultListener(this)
        )
        findNavController().navigate(R.id.to_finish_broadcast_dialog)
    }

    /**
     * Builds the whole streaming pipeline and connects. When the camera is not recording it first
     * creates the microphone, prepares audio and 1280x720 30 fps video encoders, and pops the
     * screen on any failure. When the camera is already streaming it only shows a toast and
     * leaves.
     */
    fun startStream(url: String?) {
        val camera = rtmpCamera1
        if (!camera.isStreaming) {
            if (!camera.recordController.isRecording()) {
                val audioCamera = rtmpCamera1
                val microphone = audioCamera.microphoneManager
                // Stereo 16 bit microphone at 32 kHz
                try {
                    microphone.channelConfig = 12
                    val minBufferSize = AudioRecord.getMinBufferSize(32000, 12, 2)
                    microphone.bufferSize = minBufferSize
                    microphone.pcmBuffer = ByteArray(minBufferSize)
                    microphone.pcmBufferMuted = ByteArray(minBufferSize)
                    // The record buffer is five times the minimum size, and the PCM buffers and
                    // muted buffer each match the minimum.
                    val audioRecord = AudioRecord(0, 32000, microphone.channelConfig, 2, microphone.bufferSize * 5)
                    microphone.audioRecord = audioRecord
                    microphone.audioEffect = AudioPostProcessEffect(audioRecord.audioSessionId)
                    // A record that did not reach state 1 is treated as invalid parameters, so
                    // created stays false and the screen is left below.
                    if (microphone.audioRecord.state != 1) {
                        throw IllegalArgumentException("Some parameters specified is not valid")
                    }
                    Log.i("MicrophoneManager", "Microphone created, 32000hz, Stereo")
                    microphone.created = true
                } catch (e: IllegalArgumentException) {
                    Log.e("MicrophoneManager", "create microphone error", e)
                }
                if (!microphone.created) {
                    Toast.makeText(requireContext(), "Error preparing stream, This device cant do it", Toast.LENGTH_SHORT)
                        .show()
                    findNavController().popBackStack()
                    return
                }
                val audioClient = audioCamera.rtmpClient
                val audioCommands = audioClient.commandsManager
                // The RTMP command and sender settings are given the same 32 kHz stereo 16-bit
                // format as the microphone, so the stream metadata matches the encoded audio.
                audioCommands.sampleRate = 32000
                audioCommands.isStereo = true
                val audioConfig = audioClient.rtmpSender.audioConfig
                audioConfig.sampleRate = 32000
                audioConfig.isStereo = true
                audioConfig.audioSize = AudioSize.SND_16_BIT
                // The audio encoder is fed with the microphone's buffer size; its result decides
                // audioInitialized, which later gates the audio encoder, the microphone start and
                // audioDisabled.
                audioCamera.audioInitialized = audioCamera.audioEncoder.prepareAudioEncoder(
                    65536, 32000, audioCamera.microphoneManager.bufferSize, true
                )
                if (!audioCamera.audioInitialized) {
                    Toast.makeText(requireContext(), "Error preparing stream, This device cant do it", Toast.LENGTH_SHORT)
                        .show()
                    findNavController().popBackStack()
                    return
                }
                val videoCamera = rtmpCamera1
                val rotation = CameraOrientationHelper.getCameraOrientation(videoCamera.context)
                val onPreview = videoCamera.onPreview
                val glView = videoCamera.glInterface
                // Restart the preview when it doesn't match the stream settings
                if (onPreview && glView != null) {
                    // A running preview is stopped when its size differs from 1280x720 or the
                    // encoder's fps or rotation differ from 30 and the current orientation.
                    // onPreview is then forced back to true.
                    if (STREAM_WIDTH == videoCamera.previewWidth && STREAM_HEIGHT == videoCamera.previewHeight) {
                        val encoder = videoCamera.videoEncoder
                        if (30 != encoder.fps || rotation != encoder.rotation) {
                            videoCamera.stopPreview()
                            videoCamera.onPreview = true
                        }
                    } else {
                        videoCamera.stopPreview()
                        videoCamera.onPreview = true
                    }
                }
                val videoPrepared = videoCamera.videoEncoder.prepareVideoEncoder(
                    STREAM_WIDTH, STREAM_HEIGHT, 30, 1228800, rotation, 2, FormatVideoEncoder.SURFACE, -1, -1
                )
                // Without GL the camera manager writes straight into the encoder's input surface
                // at the encoder's fps.
                if (glView == null) {
                    val apiManager = videoCamera.cameraManager
                    val encoder = videoCamera.videoEncoder
                    apiManager.surfaceEncoder = encoder.inputSurface
                    apiManager.fps = encoder.fps
                    apiManager.prepared = true
                }
                if (!videoPrepared) {
                    Toast.makeText(requireContext(), "Error preparing stream, This device cant do it", Toast.LENGTH_SHORT)
                        .show()
                    findNavController().popBackStack()
                    return
                }
            }
            val streamCamera = rtmpCamera1
            // The flag is set before the encoders start; from here on the camera is treated as
            // streaming even if the connection fails later.
            streamCamera.isStreaming = true
            // When a recording is already running, the encoders are already active, so only a
            // keyframe is requested for the new stream.
            if (!streamCamera.recordController.isRecording()) {
                val videoEncoder = streamCamera.videoEncoder
                // presentTimeUs is shared on BaseEncoder and set only if still zero, in
                // microseconds from nanoTime. Audio and video then share one time base, whichever
                // starts first.
                if (BaseEncoder.presentTimeUs == 0L) {
                    BaseEncoder.presentTimeUs = System.nanoTime() / 1000L
                }
                videoEncoder.resetEncoder(true)
                videoEncoder.codec.start()
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt < 23) {
                    videoEncoder.handler.post(EncoderRunnable(videoEncoder, 17))
                }
                videoEncoder.running = true
                if (streamCamera.audioInitialized) {
                    val audioEncoder = streamCamera.audioEncoder
                    if (BaseEncoder.presentTimeUs == 0L) {
                        BaseEncoder.presentTimeUs = System.nanoTime() / 1000L
                    }
                    audioEncoder.resetAudioEncoder(true)
                    audioEncoder.codec.start()
                    if (sdkInt < 23) {
                        audioEncoder.handler.post(EncoderRunnable(audioEncoder, 17))
                    }
                    audioEncoder.running = true
                }
                val glInterface = streamCamera.glInterface
                if (glInterface != null) {
                    glInterface.setFps(streamCamera.videoEncoder.fps)
                    val encoder = streamCamera.videoEncoder
                    val rotation = encoder.rotation
                    // Same swap and rotation mapping as in surfaceChanged: at rotation 90 a
                    // 1280x720 encoder gives a 720x1280 GL target and a GL rotation of 0.
                    if (rotation != 90 && rotation != 270) {
                        glInterface.encoderWidth = encoder.width
                        glInterface.encoderHeight = encoder.height
                    } else {
                        glInterface.encoderWidth = encoder.height
                        glInterface.encoderHeight = encoder.width
                    }
                    glInterface.setRotation(if (rotation == 0) 270 else rotation - 90)
                    if (!streamCamera.cameraManager.running && streamCamera.videoEncoder.width != streamCamera.previewWidth ||
                        streamCamera.videoEncoder.height != streamCamera.previewHeight
                    ) {
                        glInterface.start()
                    }
                    val inputSurface = streamCamera.videoEncoder.inputSurface
                    if (inputSurface != null) {
                        // Attach the encoder input surface to the GL context
                        synchronized(glInterface.sync) {
                            if (glInterface.mainSurfaceManager.ready) {
                                glInterface.encoderSurfaceManager.release()
                                glInterface.auxSurfaceManager.release()
                                glInterface.auxSurfaceManager.eglSetup(
                                    2, 2, inputSurface, glInterface.mainSurfaceManager.eglContext
                                )
                                glInterface.encoderSurfaceManager.eglSetup(
                                    glInterface.encoderWidth,
                                    glInterface.encoderHeight,
                                    null,
                                    glInterface.auxSurfaceManager.eglContext
                                )
                            }
                        }
                    }
                    val previewEncoder = streamCamera.videoEncoder
                    // Re-prepares the camera on the GL texture with the encoder's size and fps.
                    streamCamera.cameraManager.prepareCamera(
                        glInterface.surfaceTexture, previewEncoder.width, previewEncoder.height, previewEncoder.fps
                    )
                }
                if (streamCamera.audioInitialized) {
                    streamCamera.microphoneManager.start()
                }
                if (streamCamera.glInterface == null && !streamCamera.cameraManager.running &&
                    streamCamera.videoEncoder.width != streamCamera.previewWidth ||
                    streamCamera.videoEncoder.height != streamCamera.previewHeight
                ) {
                    streamCamera.cameraManager.openLastCamera()
                }
                streamCamera.onPreview = true
            } else if (streamCamera.videoEncoder.running) {
                streamCamera.videoEncoder.requestKeyframe()
            }
            val streamEncoder = streamCamera.videoEncoder
            val streamRotation = streamEncoder.rotation
            val client = streamCamera.rtmpClient
            // The RTMP metadata reports the stream as it is displayed: at rotation 90 or 270,
            // width and height are swapped, so 1280x720 is sent as 720x1280.
            if (streamRotation != 90 && streamRotation != 270) {
                client.commandsManager.width = streamEncoder.width
                client.commandsManager.height = streamEncoder.height
            } else {
                client.commandsManager.width = streamEncoder.height
                client.commandsManager.height = streamEncoder.width
            }
            val commands = client.commandsManager
            commands.fps = streamEncoder.fps
            val audioDisabled = !streamCamera.audioInitialized
            commands.videoDisabled = false
            commands.audioDisabled = audioDisabled
            // A null URL is reported through the client's connectChecker as a malformed endpoint,
            // and no connection is attempted. A client that is already streaming is left alone.
            if (url == null) {
                client.isStreaming = false
                client.connectChecker.onConnectionFailedRtmp("Endpoint malformed, should be: rtmp://ip:port/appname/streamname")
            } else if (!client.isStreaming) {
                client.connectChecker.onConnectionStartedRtmp(url)
                // Split the url into host, port, app name and stream name
                val matcher = client.urlPattern.matcher(url)
                if (matcher.matches()) {
                    // Groups 1 to 4 are host, port, app name and stream path. A group-4 value of
                    // "a/b/key" with app "live" gives app name "live/a/b" and stream name "key".
                    val schema = matcher.group(0) ?: ""
                    client.tunneled = schema.startsWith("rtmpt")
                    client.tlsEnabled = schema.startsWith("rtmps") || schema.startsWith("rtmpts")
                    client.commandsManager.host = matcher.group(1) ?: ""
                    val portGroup = matcher.group(2)
                    // Without an explicit port, rtmps and rtmpts default to 443, rtmpt to 80, and
                    // anything else to 1935.
                    val defaultPort = if (client.tlsEnabled) 443 else if (client.tunneled) 80 else 1935
                    client.commandsManager.port = if (portGroup != null) portGroup.toInt() else defaultPort
                    var appName = matcher.group(3) ?: ""
                    val streamPath = matcher.group(4) ?: ""
                    if (streamPath.contains("/")) {
                        appName = appName + "/" + streamPath.substring(0, streamPath.lastIndexOf("/"))
                    }
                    client.commandsManager.appName = appName
                    var streamName = matcher.group(4) ?: ""
                    if (streamName.contains("/")) {
                        streamName = streamName.substring(streamName.lastIndexOf("/") + 1)
                    }
                    client.commandsManager.streamName = streamName
                    val fullUrl = matcher.group(0) ?: ""
                    // tcUrl is the whole match with the stream name cut off and one trailing slash
                    // dropped, so ".../live/key" gives ".../live".
                    var tcUrl = fullUrl.substring(
                        0,
                        (matcher.group(0) ?: "").length - client.commandsManager.streamName.length
                    )
                    if (tcUrl.endsWith("/")) {
                        tcUrl = tcUrl.substring(0, tcUrl.length - 1)
                    }
                    client.commandsManager.tcUrl = tcUrl
                    client.isStreaming = true
                    // The connection runs on a new single-thread executor so the network handshake
                    // stays off the main thread.
                    val executor = Executors.newSingleThreadExecutor()
                    client.executor = executor
                    executor?.execute(RtmpClientRunnable(client, 1))
                } else {
                    client.connectChecker.onConnectionFailedRtmp("Endpoint malformed, should be: rtmp://ip:port/appname/streamname")
                }
            }
            streamCamera.onPreview = true
            val apiManager = rtmpCamera1.cameraManager
            // Characteristics of the open camera are needed for the photo orientation. A null id
            // or a CameraAccessException yields null, and the photo resolution is then left unset.
            val cameraCharacteristics: CameraCharacteristics? = try {
                val cameraId = apiManager.cameraId
                if (cameraId != null) {
                    apiManager.cameraManager.getCameraCharacteristics(cameraId)
                } else {
                    null
                }
            } catch (e: CameraAccessException) {
                Log.e("Camera2ApiManager", "Error", e)
                null
            }
            if (cameraCharacteristics != null) {
                val context = requireContext()
                val relativeOrientation = RelativeOrientation(context, cameraCharacteristics)
                // Registers an empty observer bound to the view lifecycle. The same orientation
                // object is passed to PhotoResolutionCallback.
                relativeOrientation.observe(viewLifecycleOwner) { }
                val resolutionCamera = rtmpCamera1
                val resolutionCallback = PhotoResolutionCallback(this, relativeOrientation, cameraCharacteristics)
                val rotation = resolutionCamera.videoEncoder.rotation
                // The photo size follows the encoder rotation: 2160x3840 at 0 or 180 degrees,
                // 3840x2160 at 90 or 270.
                if (rotation != 90 && rotation != 270) {
                    resolutionCamera.setPhotoResolution(2160, 3840, resolutionCallback)
                } else {
                    resolutionCamera.setPhotoResolution(3840, 2160, resolutionCallback)
                }
            }
            setStreamingUi(true)
        } else {
            Toast.makeText(requireContext(), "Rtmp Camera marked as already streaming", Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
        }
    }

    fun updateMicIcon(isEnabled: Boolean) {
        val icon = if (isEnabled) R.drawable.ic_mic_on else R.drawable.ic_mic_off
        binding.microphoneIv.loadDrawable(icon, false)
    }

    fun getBinding() = binding

    fun getViewModel() = viewModel

    companion object {
        const val TAG = "BroadcastFrag"

        /**
         * JvmStatic wrappers expose these instance methods as static calls taking the fragment as
         * an argument.
         */
        @JvmStatic
        fun startStream(frag: BroadcastFrag, url: String?) = frag.startStream(url)

        @JvmStatic
        fun showFinishBroadcastDialog(frag: BroadcastFrag) = frag.showFinishBroadcastDialog()
        const val STREAM_WIDTH = 1280
        const val STREAM_HEIGHT = 720
        const val ARG_EVENT_ID = "eventId"
    }

}
