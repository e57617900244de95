/*
 * Turns a click into one of four single-post actions, chosen by the clickId it was built with:
 * open comments, favorite, show the post menu or toggle ambassador choice. The fragment's state
 * and viewModel are read when the click happens, not when the listener is built.
 */
package com.evritro.app.talbelor.ui

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.evritro.app.common.utils.extensions.showPostMenu

class SinglePostClickListener(
    private val frag: SinglePostFrag,
    private val clickId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickId) {

            // Nothing happens if no post has been loaded yet.
            0 -> {
                frag.state.post?.let {
                    val postUserId = it.photographer.id
                    // Registered before navigating, so a BACK_RESULT_HANDLE result from the
                    // comments screen reloads the post.
                    frag.setFragmentResultListener("BACK_RESULT_HANDLE") { _, _ ->
                        frag.viewModel.loadPost()
                    }
                    frag.findNavController()
                        .navigate(SinglePostFragDirections.toComments(it.id, postUserId))
                }
            }
            1 -> {
                frag.viewModel.onFavorite()
            }
            2 -> {
                // These are function references, not calls, so each action runs only if the menu
                // invokes it.
                val copyLink = frag::onCopyLink
                val block = frag.viewModel::onBlock
                val report = frag::onReport

                frag.showPostMenu(copyLink, report, block)
            }
            else -> {
                // Every clickId other than 0, 1 or 2 ends up here.
                frag.viewModel.toggleAmbassadorChoice()
            }

        }
    }
}
