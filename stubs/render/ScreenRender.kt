// Stand-in for RootEncoder's ScreenRender: the screen pass's state, with no GL behind it.
package render

class ScreenRender {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var textureId = 0
    @JvmField var program = 0
    @JvmField var positionHandle = -1
    @JvmField var textureCoordHandle = -1
    @JvmField var mvpMatrixHandle = -1
    @JvmField var stMatrixHandle = -1
    @JvmField var samplerHandle = -1
    @JvmField var resolutionHandle = -1
    @JvmField var aaEnabledHandle = -1
}
