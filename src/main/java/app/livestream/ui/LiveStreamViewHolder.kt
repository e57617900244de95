/*
 * Binds one live stream page and turns its clicks into VideoPagerEvents for the adapter. Every
 * event passes through onEvent, which needs the holder bound to a LiveStreamsAdapter at a known
 * position. The sound button's ErrorEvent is resolved there against that position's item before
 * EventForwardAction receives it.
 */
package app.livestream.ui

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.livestream.event.ErrorEvent
import app.ui.binding.ChatScreenBinding
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.feature_live_streams.presenter.videopager.ui.EventForwardAction
import com.evritro.app.feature_live_streams.presenter.videopager.ui.LiveStreamsAdapter
import com.evritro.app.feature_live_streams.presenter.videopager.ui.PromoterClickAction
import com.evritro.app.feature_live_streams.presenter.videopager.ui.SendMessageAction
import videopager.VideoPagerEvent

// The page holder under the names its listeners use.
typealias InputDialogHandler = LiveStreamViewHolder
typealias OnStreamsClick = LiveStreamViewHolder

/** One live stream page; its clicks go to the adapter's events as VideoPagerEvents. */
class LiveStreamViewHolder(
    val stream: ChatScreenBinding,
    private val itemAt: (Int) -> LiveStreamItemUiModel,
) : RecyclerView.ViewHolder(stream.root) {

    val binding: ChatScreenBinding get() = stream

    val promotersItemDecoration = PromotersItemDecoration(this)

    val onStreamSend: (VideoPagerEvent.OnSendMessage) -> Unit = { event -> onEvent(event) }

    fun mutator(event: Any) = onEvent(event)

    fun onEvent(event: Any) {
        // Events that arrive while the holder has no LiveStreamsAdapter or no adapter position are
        // dropped without a trace.
        val adapter = bindingAdapter as? LiveStreamsAdapter ?: return
        val position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        // ErrorEvent flips the item's current sound flag, so soundEnabled true sends
        // OnSound(false). Objects that are neither ErrorEvent nor a VideoPagerEvent are ignored.
        val pagerEvent = when (event) {
            is ErrorEvent -> VideoPagerEvent.OnSound(!itemAt(position).soundEnabled)
            is VideoPagerEvent -> event
            else -> return
        }
        EventForwardAction(adapter)(pagerEvent)
    }

    fun onPromoterClick(promoter: EventPromoter) = PromoterClickAction(this)(promoter)

    fun sendMessage(item: LiveStreamItemUiModel, input: EditText) = SendMessageAction(input, this, item)()
}
