// Stand-in for RootEncoder's EGL SurfaceManager: tracks setup and release; creates no EGL surface.
package egl

import android.view.Surface

class SurfaceManager {
    @JvmField var isReady = false
    @JvmField var eglContext: Any? = null
    var surface: Surface? = null

    val ready: Boolean get() = isReady

    fun eglSetup(width: Int, height: Int, surface: Surface?, eglSharedContext: Any?) {
        this.surface = surface
        eglContext = Any()
        isReady = true
    }

    fun makeCurrent() {}

    fun swapBuffer() {}

    fun release() {
        isReady = false
        eglContext = null
        surface = null
    }
}
