// Stand-in for RootEncoder's AudioPostProcessEffect: keeps the session id, applies no effect.
package com.pedro.encoder.input.audio

class AudioPostProcessEffect(val microphoneId: Int) {
    fun enableAutoGainControl() {}
    fun enableEchoCanceler() {}
    fun enableNoiseSuppressor() {}
    fun release() {}
}
