package com.evritro.app.common.utils.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Internal suspend extension function to listen for text changes on an EditText view.
 *
 * This function sets up a TextWatcher on the provided EditText view that sends the changed
 * text to [channel], then suspends until the channel is closed and removes the TextWatcher.
 *
 * @receiver EditText The text input field to observe for changes.
 * @param channel The scope the changed text is sent to.
 */
internal suspend inline fun EditText.listenTextChangeBody(channel: ProducerScope<String>) {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend never suspends, as a UI callback requires; text is dropped if the channel is
            // full or closed.
            channel.trySend(s?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    addTextChangedListener(watcher)
    // Suspends until the channel closes or is cancelled, then removes the watcher.
    channel.awaitClose(listenTextChangeCallback(watcher))
}
