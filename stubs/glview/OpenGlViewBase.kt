// Stand-in for RootEncoder's OpenGlViewBase: the state the app's OpenGlView shares with its render
// thread, and that thread, which runs the view's own render loop (run).
package glview

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.evritro.app.feature_broadcast.presenter.broadcast.TakePhotoCallback
import com.pedro.encoder.utils.gl.FpsLimiter
import egl.SurfaceManager
import filters.FilterConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore

/**
 * Shares the sizes, flip flags, frame flags and filter queue with the render thread that the
 * subclass's run drives. Its SurfaceManagers create no EGL surface, so start and stop only set
 * flags, mark managers set up or released, and start or join that thread. start blocks until run
 * releases the semaphore, and stop waits at most a second for the thread to end.
 */
abstract class OpenGlViewBase(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), Runnable,
    SurfaceHolder.Callback, SurfaceTexture.OnFrameAvailableListener {
    @JvmField val surfaceManager = SurfaceManager()
    @JvmField val fpsLimiter = FpsLimiter()
    @JvmField val sync = Any()
    @JvmField val semaphore = Semaphore(0)
    @JvmField val filterQueue = LinkedBlockingQueue<Any>()
    @JvmField val mainSurfaceManager = SurfaceManager()
    @JvmField val encoderSurfaceManager = SurfaceManager()
    @JvmField val auxSurfaceManager = SurfaceManager()
    @JvmField val photoSurfaceManager = SurfaceManager()
    @JvmField var takePhotoCallback: TakePhotoCallback? = null
    @JvmField var previewWidth = 0
    @JvmField var previewHeight = 0
    @JvmField var encoderWidth = 0
    @JvmField var encoderHeight = 0
    @JvmField var streamRotation = 0
    @Volatile @JvmField var running = false
    @Volatile @JvmField var frameAvailable = false
    @Volatile @JvmField var forceRender = false
    @JvmField var isPreviewHorizontalFlip = false
    @JvmField var isPreviewVerticalFlip = false
    @JvmField var isStreamHorizontalFlip = false
    @JvmField var isStreamVerticalFlip = false
    @JvmField var fps = 30
    private var thread: Thread? = null

    init {
        holder.addCallback(this)
    }

    fun setFps(fps: Int) {
        this.fps = fps
        fpsLimiter.setFPS(fps)
    }

    abstract val surface: Surface?

    abstract val surfaceTexture: SurfaceTexture?

    abstract fun setFilter(filterConfig: FilterConfig)

    abstract fun setRotation(degrees: Int)

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        synchronized(sync) { frameAvailable = true }
    }

    /** Starts the render loop and returns once its set-up (the camera's surface texture) is done. */
    open fun start() {
        running = true
        mainSurfaceManager.eglSetup(previewWidth, previewHeight, holder.surface, null)
        thread = Thread(this, "glThread").apply { start() }
        semaphore.acquireUninterruptibly()
    }

    open fun stop() {
        running = false
        thread?.apply { interrupt(); join(1000) }
        thread = null
        mainSurfaceManager.release()
        encoderSurfaceManager.release()
        auxSurfaceManager.release()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) { stop() }

    /** A device destroys the view's surface when the view leaves its window. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        surfaceDestroyed(holder)
    }
}
