/*
 * Takes the result the comment menu dialog sends back to CommentsFrag and reads the chosen menu
 * item and comment id from it. It then opens the report screen with only the comment id set, or
 * asks the fragment's view model to delete that comment. The listener is registered again on each
 * comment click and removes itself after one result.
 */
package com.evritro.app.feature_comment.presenter

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.evritro.app.R

class CommentMenuResultListener(
    private val frag: CommentsFrag
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // From API 33 the typed getSerializable overload is used. Older versions use the
        // deprecated call with a safe cast, so a value of the wrong type gives null.
        val menuSelection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("COMMENT_MENU_SELECTED_ITEM", CommentMenuFrag.MenuItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("COMMENT_MENU_SELECTED_ITEM")
                    as? CommentMenuFrag.MenuItem
        }
        if (menuSelection != null) {
            val commentId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("COMMENT_ID", String::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("COMMENT_ID")
                        as? String
            }
            // A missing item or id does nothing, but the listener is still cleared below.
            if (commentId != null) {
                when(menuSelection) {
                    CommentMenuFrag.MenuItem.REPORT -> frag.findNavController()
                        .navigate(R.id.action_commentsFrag_to_reportCommentFrag, bundleOf(
                            "postId" to null,
                            "streamId" to null,
                            "commentId" to commentId,
                            "userId" to null
                        ))
                    CommentMenuFrag.MenuItem.DELETE -> {
                        frag.viewModel.deleteComment(commentId)
                    }
                }
            }
        }
        // Cleared after every result, whatever it held, so the next menu needs a freshly
        // registered listener.
        frag.childFragmentManager.clearFragmentResultListener("COMMENT_MENU_SELECTED_ITEM")
    }
}
