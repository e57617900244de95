// Stand-in for RootEncoder's encoder start runnable: marks the encoder running.
package runnables

import encoderbase.BaseEncoder

class EncoderRunnable(private val encoder: BaseEncoder, private val kind: Int) : Runnable {
    override fun run() {
        encoder.running = true
    }
}
