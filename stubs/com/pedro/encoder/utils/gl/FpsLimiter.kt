// Stand-in for RootEncoder's FpsLimiter: lets a frame through once each frame interval has passed.
package com.pedro.encoder.utils.gl

class FpsLimiter {
    private var startTs = System.currentTimeMillis()
    private var ratioF = 1000 / 30L
    private var ratio = 1000 / 30L

    fun setFPS(fps: Int) {
        startTs = System.currentTimeMillis()
        ratioF = 1000L / fps
        ratio = ratioF
    }

    /** True while the next frame's time has not come yet. */
    fun limitFPS(): Boolean {
        val lastFrameTimestamp = System.currentTimeMillis() - startTs
        if (ratio < lastFrameTimestamp) {
            ratio += ratioF
            return false
        }
        return true
    }
}
