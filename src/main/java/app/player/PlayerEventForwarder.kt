/*
 * Sends one kind of player event into a producer channel, chosen by priority. With priority 0 only
 * playback errors go out, as the PlaybackException itself. With any other priority only the first
 * rendered frame goes out, as Unit.
 */
package app.player

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

class PlayerEventForwarder(
    val presenter: ProducerScope<Any>,
    val priority: Int
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        when (priority) {
            0 -> this.handleplayerError(error)
            else -> {}
        }
    }

    override fun onRenderedFirstFrame() {
        when (priority) {
            0 -> {}
            else -> this.handlerenderedFirstFrame()
        }
    }

    private fun handleplayerError(error: PlaybackException) {
        Timber.d("onPlayerError " + error.message)
        // trySend does not suspend, and its result is ignored, so the event is lost if the channel
        // is closed or full.
        presenter.trySend(error)
    }

    private fun handlerenderedFirstFrame() {
        Timber.d("onRenderedFirstFrame")
        presenter.trySend(Unit)
    }
}
