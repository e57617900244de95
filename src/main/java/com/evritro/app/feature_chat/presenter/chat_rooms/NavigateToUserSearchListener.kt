/*
 * Handles a click by registering for the "USER_SEARCH_RESULT" fragment result and then navigating
 * to user search. The picked user's bundle is handed to onUserSearchResult.
 */
package com.evritro.app.feature_chat.presenter.chat_rooms

import android.view.View
import androidx.navigation.fragment.findNavController
import app.chat2.ToUserSearchContainerFragAction
import androidx.fragment.app.setFragmentResultListener

class NavigateToUserSearchListener(
    private val frag: ChatRoomsFrag,
    private val mode: Int
) : View.OnClickListener {


    private fun startUserSearch() {
        // Listen for the picked user before opening the search screen
        frag.setFragmentResultListener("USER_SEARCH_RESULT") { _, bundle -> frag.onUserSearchResult(bundle) }
        frag.findNavController().navigate(ToUserSearchContainerFragAction(null))
    }

    override fun onClick(v: View?) {
        // Mode 0 and every other value take the same path, so mode does not change behaviour.
        when(mode) {
            0 -> {
               startUserSearch()
            }
            else -> {
                startUserSearch()
            }
        }
    }
}
