/*
 * Runs a one-to-one chat screen: a header for the other participant, a paged message list that
 * starts at the bottom, and an input with a send button. onViewCreated sets up the views first,
 * then starts collecting paged messages, view state and one-off events from ChatViewModel. The
 * send button's enabled state comes from two sources, text changes and the sending flag in the
 * view state. Because the adapter belongs to the fragment rather than the view, onDestroyView
 * removes the observer that initMessageAdapter registers.
 */
package com.evritro.app.feature_chat.presenter.chat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.handleState
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.common.utils.extensions.listenTextChange
import kotlinx.coroutines.flow.consumeAsFlow
import app.ui.binding.FragChatBinding
import app.chat.ui.ChatMessageAdapter
import app.chat.ui.ClearInputEvent
import app.chat.ui.ErrorEvent
import app.chat.ui.ToProfileFrag
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatFrag : BaseFragment(R.layout.frag_chat) {

    private val binding by viewBinding(FragChatBinding::bind)

    private val viewModel by viewModel<ChatViewModel>()

    /**
     * Built on first use. It lives as long as the fragment instance, so it survives view
     * recreation.
     */
    private val messageAdapter by lazy {
        ChatMessageAdapter(viewModel.currentUser, ::onAvatarClick)
    }

    /**
     * Holds the exact observer registered on the adapter so onDestroyView can unregister it.
     * Without this, a recreated view would stack a second observer on the same adapter.
     */
    private var messageObserver: RecyclerView.AdapterDataObserver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            initHeader()
            initMessageAdapter()
            bindInputField()
            listenToMessages()
            listenToState()
            listenToEvents()
        }
    }

    override fun onDestroyView() {
        messageObserver?.let { messageAdapter.unregisterAdapterDataObserver(it) }
        messageObserver = null
        super.onDestroyView()
    }

    private fun FragChatBinding.initHeader() {
        backButton.setOnClickListener { findNavController().navigateUp() }
        val user = viewModel.chatRoom
            .findOtherParticipant(viewModel.currentUser.id!!)
        contentCard.profilePhotoIv.loadImage(user.avatar)
        nameText.text = user.name
    }

    private fun FragChatBinding.initMessageAdapter() {
        messageAdapter.apply {
            registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        // With reverseLayout, position 0 is drawn at the bottom, so an
                        // insertion there scrolls the list back to the bottom.
                        if (positionStart == 0) messageList.scrollToPosition(0)
                    }
                }.also { messageObserver = it }
            )
        }
        messageList.apply {
            adapter = messageAdapter
            layoutManager = LinearLayoutManager(activity).apply {
                reverseLayout = true
            }
        }
    }

    private fun FragChatBinding.bindInputField() {
        launchImmediate {
            // Every text change recomputes the button state from the whole field.
            messageEt.listenTextChange().collect { updateSendButton() }
        }

        sendButton.setOnClickListener {
            // Surrounding whitespace is trimmed before posting. The field is cleared only when a
            // ClearInputEvent arrives.
            viewModel.postMessage(messageEt.text.trim().toString())
        }
    }

    private fun FragChatBinding.updateSendButton() {
        // "   " counts as blank, so the button is disabled at half opacity; " hi " enables it at
        // full opacity.
        val hasText = messageEt.text.isNotBlank()
        sendButton.apply {
            isEnabled = hasText
            alpha = if (hasText) 1f else 0.5f
        }
    }

    private fun listenToMessages() {
        val roomId = viewModel.chatRoom.id
        consumeFlow(
            viewModel.observeMessages.observe(roomId)
                .cachedIn(viewLifecycleOwner.lifecycleScope)
        ) { pagingData ->
            messageAdapter.submitData(pagingData)
            // Runs after every submitData call, not once per screen.
            viewModel.markMessageAsRead()
        }
    }

    private fun listenToState() {
        handleState(viewModel.viewState.flow) { state ->
            if (state.isSending) {
                binding.sendButton.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
            } else {
                binding.updateSendButton()
            }
        }
    }

    private fun listenToEvents() {
        listenEvents(viewModel.events.channel.consumeAsFlow()) { event ->
            when (event) {
                ClearInputEvent -> {
                    // Emptying the text triggers the change listener, which disables the send
                    // button.
                    binding.messageEt.setText("")
                }

                is ErrorEvent -> {
                    // Puts the localized error label first, then a space, then the event's
                    // message.
                    showToast(getString(R.string.error) + " " + event.message)
                }
            }
        }
    }

    private fun onAvatarClick(profileId: String) {
        val navController = findNavController()
        navController.navigate(ToProfileFrag(profileId))
    }
}
