/*
 * Shows the user's chat rooms and opens or starts chats. When the view is created, it attaches the
 * adapter, wires the buttons, subscribes to the view model's state and events, and then asks for
 * the room list. Tapping a room opens that chat directly. Starting a new chat opens user search.
 * The chosen user comes back as a fragment result, which asks the view model to create a room. The
 * creation event then either navigates to the new room or shows a toast.
 */
package com.evritro.app.feature_chat.presenter.chat_rooms

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.handleState
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragChatRoomsBinding
import com.evritro.app.feature_chat.domain.model.ChatRoom
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.chat2.ChatCreateResult
import app.chat2.ChatRoomAdapter
import app.chat2.ChatRoomsViewState
import app.chat2.CommonError
import app.chat2.OnChatRoomCreated
import app.chat2.OnChatRoomCreationError
import app.chat2.ToChatFragAction

class ChatRoomsFrag : BaseFragment(R.layout.frag_chat_rooms) {

    private val binding: FragChatRoomsBinding by viewBinding(FragChatRoomsBinding::bind)

    private val vm: ChatRoomsVm by viewModel()

    /**
     * The adapter is lazy, so vm.currentUser is read on first use in onViewCreated. Tapping a row
     * calls goToChat with that room.
     */
    private val adapter: ChatRoomAdapter by lazy {
        return@lazy ChatRoomAdapter(currentUser = vm.currentUser) {
            goToChat(it)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.closeButton.setOnClickListener {
            // The close button sends the same back action as the system back button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.newChatText.setOnClickListener {
            navigateToUserSearch()
        }
        binding.searchButton.setOnClickListener {
            navigateToUserSearch()
        }
        handleState(vm.stateHolder.flow.asStateFlow(), ::handleState)
        // receiveAsFlow hands each event to a single collector, once, and leaves the channel open
        // when the view stops, so a room created on returning from search still arrives.
        listenEvents(flow = vm.eventChannel.channel.receiveAsFlow(), block = ::handleEvent)

        // This runs on every view creation, so coming back to this screen reloads the rooms.
        vm.loadChatRooms()
    }

    private fun goToChat(chatRoom: ChatRoom) {
        findNavController().navigate(ToChatFragAction(chatRoom))
    }

    private fun navigateToUserSearch() {
        // The picked user comes back as a fragment result; the listener is removed after the first result
        setFragmentResultListener("USER_SEARCH_RESULT") { _, bundle ->
            clearFragmentResultListener("USER_SEARCH_RESULT")
            // API 33 and newer use the typed getParcelable. Older versions use the untyped call
            // with a safe cast, so a value of another type becomes null.
            val user = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("KEY_USER", User::class.java)
            } else {
                bundle.getParcelable<Parcelable>("KEY_USER") as? User
            }
            // If no user came back, or the value was not a User, no room is created.
            if (user != null) {
                vm.createChatRoom(user.id)
            }
        }
        // The listener is registered before navigating, so it is in place when search returns its
        // result.
        findNavController().navigate(R.id.userSearchFrag)
    }

    private fun handleState(state: ChatRoomsViewState) {
        binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        adapter.submitList(state.chatRooms)
    }

    /**
     * Events of any other type are ignored.
     */
    private fun handleEvent(event: ChatCreateResult) {
        if (event is OnChatRoomCreated) {
            findNavController().navigate(ToChatFragAction(event.chatRoom))
        } else if (event is OnChatRoomCreationError) {
            showToast(event.message)
        } else if (event is CommonError) {
            showToast(event.message)
        }
    }

}
