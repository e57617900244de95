/*
 * Reads the input text when the button is tapped and hands it unchanged to the fragment's view
 * model; it does not check for empty text.
 */
package com.evritro.app.feature_chat.presenter.chat

import android.view.View
import app.ui.binding.FragChatBinding

class SendClickListener(
    private val fragment: ChatFrag,
    private val binding: FragChatBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        val text = binding.messageInput.text.toString()
        viewModel.postMessage(text)
    }
}
