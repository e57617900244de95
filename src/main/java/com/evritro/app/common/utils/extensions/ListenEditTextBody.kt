package com.evritro.app.common.utils.extensions

import android.widget.EditText
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Extension function to set up a text listener on an `EditText` that observes text changes.
 *
 * This function listens for text changes in an `EditText`, debounces them and invokes the
 * provided [onTextChanged] lambda with the latest text.
 *
 * @param debounceTime The debounce timeout in milliseconds.
 * @param onTextChanged A lambda function to be invoked whenever the text changes.
 *                      It receives the updated text content as a [String] parameter.
 */
internal suspend fun EditText.listenEditTextBody(
    debounceTime: Long,
    onTextChanged: (text: String) -> Unit
) = listenTextChange().debounce(debounceTime).collectLatest(onTextChanged)
