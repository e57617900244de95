// Stand-in for RootEncoder's CameraRender: the camera texture's state, with no GL behind it.
package render

import android.graphics.SurfaceTexture
import android.view.Surface
import com.pedro.encoder.input.gl.render.RenderHandler

/**
 * Holds only fields, with no GL program or texture; release frees just the surface texture and
 * surface.
 */
class CameraRender {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var program = 0
    @JvmField var positionHandle = -1
    @JvmField var textureCoordHandle = -1
    @JvmField var mvpMatrixHandle = -1
    @JvmField var stMatrixHandle = -1
    @JvmField val textureIds = IntArray(1)
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    @JvmField val framebuffers = RenderHandler()
    @JvmField val rotationMatrix = FloatArray(16)
    @JvmField val mvpMatrix = FloatArray(16)
    @JvmField val transformMatrix = FloatArray(16)

    fun release() {
        surfaceTexture?.release()
        surface?.release()
    }
}
