/*
 * Collects values from a flow and acts on them according to caseIndex: 0 refreshes a chat
 * fragment's send button, 1 enables or dims a send button from the input text, 2 stores the value
 * on the layout reached through target's listener and animates the relayout, and the remaining
 * cases forward the value to a channel or sink. Each branch casts target, so target's type must
 * match the chosen case.
 */
package app.chat.ui

import androidx.paging.u_2
import androidx.slidingpanelayout.widget.a_2
import androidx.slidingpanelayout.widget.g_2
import androidx.window.layout.h
import app.channels.MessageSink
import app.channels.SuspendSink
import bindings.ChatInputBinding
import com.evritro.app.feature_chat.presenter.chat.ChatFrag
import events.PagingUpdate
import flow.ValueCollector
import interpolation.Interpolators
import transitions.BaseTransition
import transitions.BoundsTransition
import transitions.TransitionRunner

/** Handles each emitted value according to [caseIndex]. */
class ChatStateCollector(val target: Any, val caseIndex: Int) : ValueCollector<Any?> {

    /**
     * Uses case 3, so the channel passed here is sent to as a SuspendSink.
     */
    constructor(channel: u_2) : this(channel, 3)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> (target as ChatFrag).updateSendButton()
            1 -> {
                val it = value as String
                // Blank means empty or whitespace only; for example, "  " disables the button and
                // sets its alpha to 0.4.
                when (it.isBlank()) {
                    true -> (target as ChatInputBinding).btnSend.run {
                        isEnabled = false
                        alpha = 0.4f
                    }
                    else -> (target as ChatInputBinding).btnSend.run {
                        isEnabled = true
                        alpha = 1.0f
                    }
                }
            }
            2 -> {
                val state = value as h
                val listener = (target as a_2).d
                // When the listener is null, the value is dropped and nothing is animated.
                if (listener != null) {
                    val layout = listener.target as g_2
                    layout.W = state
                    val transition: BaseTransition = BoundsTransition()
                    transition.duration = 300L
                    // The animation lasts 300 ms on a cubic Bezier curve with control points (0.2,
                    // 0) and (0, 1).
                    transition.interpolator = Interpolators.cubicBezier(0.2f, 0.0f, 0.0f, 1.0f)
                    TransitionRunner.beginDelayed(layout, transition)
                    layout.requestLayout()
                }
            }
            3 -> (target as SuspendSink).send(value)
            // The value must be a PagingUpdate here and a Unit in the fallback branch, or the cast
            // throws.
            4 -> (target as u_2).B.send(value as PagingUpdate)
            else -> (target as MessageSink).post(value as Unit)
        }
    }
}
