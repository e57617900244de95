package app.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.metadata.Metadata
import L2.c_2
import Ta.j_2
import Ta.k_2
import W1.P0_2
import W1.b0_2
import W1.d0_2
import W1.s0_2
import W1.t0_2
import W1.u0_2
import W1.v0_2
import W1.w0_2
import Z2.v_2
import timber.log.Timber

/**
 * Only two callbacks act, and priority picks which: 0 forwards playback errors, any other value
 * forwards the first-frame event. Every other callback is ignored.
 */
class PlayerEventForwarder(
    val presenter: k_2,
    val priority: Int
) : v0_2 {

    override fun p(tracks: t0_2) {}

    override fun z(error: s0_2) {}

    override fun I(state: d0_2) {}

    override fun E(error: ExoPlaybackException) {}

    override fun a(state: Int) {}

    override fun B(first: Int, second: Boolean) {}

    override fun s(state: Int) {}

    override fun G(first: Int, second: Int) {}

    override fun w(value: Boolean) {}

    override fun b(error: ExoPlaybackException) {
        when (priority) {
            0 -> this.handleplayerError(error)
            else -> {}
        }
    }

    override fun D(format: c_2) {}

    override fun r(timeline: b0_2, reason: Int) {}

    override fun e(volume: Int, muted: Boolean) {}

    override fun o(state: Int) {}

    override fun y(cues: List<*>) {}

    override fun c(value: Boolean) {}

    override fun j(metadata: Metadata) {}

    override fun g(mode: Int) {}

    override fun f(volume: Float) {}

    override fun L(value: Boolean) {}

    override fun v() {
        when (priority) {
            0 -> {}
            else -> this.handlerenderedFirstFrame()
        }
    }

    override fun H(reason: Int, position: w0_2, oldPosition: w0_2) {}

    override fun d(metadata: u0_2) {}

    override fun F(state: P0_2) {}

    override fun m(params: v_2) {}

    override fun i(value: Boolean) {}

    private fun handleplayerError(error: ExoPlaybackException) {
        Timber.a.a("onPlayerError " + error.message)
        (presenter as j_2).o(error)
    }

    private fun handlerenderedFirstFrame() {
        // Unit is sent because this event has no payload of its own.
        Timber.a.a("onRenderedFirstFrame")
        (presenter as j_2).o(Unit)
    }
}
