package com.evritro.app.common.utils.extensions

import android.text.TextWatcher
import android.widget.EditText

/**
 * Returns the action run when the text-change channel is closed: it removes [watcher]
 * from this EditText.
 *
 * @param watcher The TextWatcher that was added to this EditText.
 */
internal fun EditText.listenTextChangeCallback(watcher: TextWatcher): () -> Unit =
    { removeTextChangedListener(watcher) }
