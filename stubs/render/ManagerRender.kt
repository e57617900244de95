// Stand-in for RootEncoder's ManagerRender: keeps the camera and screen passes and the filters set
// on it; draws nothing.
package render

import android.content.Context
import com.evritro.app.feature_broadcast.utils.encoder.input.gl.FilterAction

/**
 * Draws nothing; setFilterAction only edits the filter list and ignores position, and release
 * frees only the camera pass.
 */
class ManagerRender {
    @JvmField var context: Context? = null
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField val cameraRender = CameraRender()
    @JvmField val screenRender = ScreenRender()
    @JvmField val filters = mutableListOf<Any?>()

    fun drawOffScreen() {}

    fun drawScreen(width: Int, height: Int, keepAspectRatio: Boolean, mode: Int, rotation: Int, flipVertical: Boolean, flipHorizontal: Boolean) {}

    fun setFilterAction(action: FilterAction?, position: Int, config: Any?) {
        when (action) {
            FilterAction.SET -> { filters.clear(); filters += config }
            FilterAction.ADD -> filters += config
            FilterAction.CLEAR -> filters.clear()
            else -> Unit
        }
    }

    fun release() {
        cameraRender.release()
    }

    companion object {
        @JvmField var numFilters = 0
    }
}
