package app.chat.ui

import app.channels.MessageSink
import app.channels.SuspendSink
import bindings.ChatInputBinding
import com.evritro.app.feature_chat.presenter.chat.ChatFrag
import flow.ValueCollector

/** Handles each emitted value according to [caseIndex]. */
class ChatStateCollector(val target: Any, val caseIndex: Int) : ValueCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> (target as ChatFrag).updateSendButton()
            1 -> {
                val it = value as String
                // Empty or whitespace-only text disables the send button and dims it to 0.4 alpha.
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
            3 -> (target as SuspendSink).send(value)
            else -> (target as MessageSink).post(value as Unit)
        }
    }
}
