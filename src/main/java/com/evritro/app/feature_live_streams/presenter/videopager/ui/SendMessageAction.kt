/*
 * Sends the text typed in an EditText as a chat message for the bound stream through the input
 * dialog handler.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.ui

import android.widget.EditText
import events.SendMessageEvent
import app.livestream.ui.InputDialogHandler
import app.livestream.ui.LiveStreamItemUiModel

internal class SendMessageAction(
    private val input: EditText,
    private val handler: InputDialogHandler,
    private val streamItem: LiveStreamItemUiModel
) : Function0<Unit> {
    override fun invoke() {
        val text = input.text.toString()
        // Blank or whitespace-only input is not sent and stays in the field.
        if (text.isNotBlank()) {
            handler.onEvent(
                SendMessageEvent(
                    streamItem.stream,
                    text
                )
            )
            // The field is cleared only after a successful send.
            input.setText("")
        }
    }
}
