// Stand-in for RootEncoder's RenderHandler: the off-screen frame buffer's ids, with no GL behind them.
package com.pedro.encoder.input.gl.render

class RenderHandler {
    private val fboId = IntArray(1)
    private val texId = IntArray(1)

    fun initFBO(width: Int, height: Int) {}

    fun getTexId(): Int = texId[0]

    fun getFboId(): Int = fboId[0]
}
