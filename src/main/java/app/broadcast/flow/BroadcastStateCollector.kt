/*
 * Collects two flows for the broadcast screen, and kind sets how each value is read: kind 0 treats
 * values as broadcast states that drive the screen, and any other kind treats them as a Boolean
 * that enables the capture button. On SuccessState it starts the stream with the returned url and
 * only then wires the stop, capture and effect buttons, passing the stream id to captureImage.
 * ErrorState and StreamFailed show toasts and pop the navigation back stack, and values of other
 * types are only logged.
 */
package app.broadcast.flow

import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.R
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastFrag
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BroadcastStateCollector(
    val fragment: BroadcastFrag, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val state = value
                Timber.d("ViewModel State changed: $state")
                val frag = this.fragment
                // Idle and Loading both keep the streaming UI off.
                if (state is Idle) {
                    frag.setStreamingUi(false)
                } else if (state is Loading) {
                    frag.setStreamingUi(false)
                } else if (state is SuccessState) {
                    BroadcastFrag.startStream(frag, state.infoWithUrl.url)
                    // These handlers are installed only when a success state arrives; kinds 3 and
                    // 4 map to the finish dialog and the effect toggle in BroadcastClickListener.
                    frag.getBinding().stopStreamBtn.setOnClickListener(BroadcastClickListener(frag, 3))
                    frag.getBinding().actionBtn.setOnClickListener { frag.captureImage(state.infoWithUrl.streamId) }
                    frag.getBinding().effectBtn.setOnClickListener(BroadcastClickListener(frag, 4))
                } else if (state is ErrorState) {
                    // Two toasts are queued, a generic failure string and then the state's own
                    // message, before the screen is left.
                    Toast.makeText(
                        frag.requireActivity(),
                        frag.getString(R.string.stream_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    Toast.makeText(
                        frag.requireActivity(),
                        state.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    NavHostFragment.findNavController(frag).popBackStack()
                } else if (state is StreamFailed) {
                    Toast.makeText(
                        frag.requireActivity(),
                        frag.getString(R.string.handshake_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                    NavHostFragment.findNavController(frag).popBackStack()
                }
            }

            else -> {
                // This kind requires Boolean values; any other type fails the cast.
                val state = value as Boolean
                val frag = this.fragment
                // true enables the capture button and hides the progress bar, and false disables
                // the button and shows the bar.
                frag.getBinding().actionBtn.isEnabled = state
                frag.getBinding().actionBtn.isClickable = state
                val progressBar: View = frag.getBinding().progressBar
                progressBar.visibility =
                    if (!state) View.VISIBLE else View.GONE
            }
        }
    }
}
