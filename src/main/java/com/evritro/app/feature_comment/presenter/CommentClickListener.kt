/*
 * A click listener for the comments screen that works in one of two modes, picked by which public
 * constructor built it. The FragCommentsBinding constructor gives cancel mode: it clears the
 * card's subtitle and applies CloseReplyStart to the view model state. The CardItemBinding
 * constructor gives submit mode: it reads the input field's text and checks
 * state.replyToCommentConfig. If a config is set, the text is sent as a reply to that comment; if
 * not, it is posted as a new comment. In both submit cases the keyboard is then hidden.
 */
package com.evritro.app.feature_comment.presenter

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import coroutines.launchInDefaultScope
import app.ui.binding.CardItemBinding
import app.ui.binding.FragCommentsBinding
import util.hideKeyboard

/**
 * The action code and the binding type are set together, and onClick's casts rely on that pairing.
 * Action 0 always comes with FragCommentsBinding, and action 1 always comes with CardItemBinding.
 */
class CommentClickListener private constructor(
    private val action: Int,
    private val frag: CommentsFrag,
    private val binding: ViewBinding
) : View.OnClickListener {

    /**
     * The two constructors differ only in argument order and binding type, and that difference is
     * what selects the mode.
     */
    constructor(frag: CommentsFrag, binding: CardItemBinding) : this(1, frag, binding)

    constructor(binding: FragCommentsBinding, frag: CommentsFrag) : this(0, frag, binding)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // This cast matches the binding because only the FragCommentsBinding constructor
                // sets action 0.
                val binding = binding as FragCommentsBinding
                binding.cardItem.subtitleView.text = ""
                frag.viewModel.mutateState(CloseReplyStart)
            }
            else -> {
                val inputText =
                    ((binding as CardItemBinding).inputField as EditText).text.toString()

                val viewModel = frag.viewModel
                // Reply to the selected comment if one is set, otherwise post a new comment
                viewModel.state.replyToCommentConfig?.let { replyComment ->
                    viewModel.mutateState(ReplyOnCommentStart)
                    // The comment id, user id and username passed here all come from the config
                    // read above, and the raw input text goes unchanged as the reply.
                    viewModel.launchInDefaultScope(
                        ReplyOnCommentAction(
                            viewModel = viewModel,
                            commentId = replyComment.commentId,
                            replyUserId = replyComment.replyToUserId,
                            replyUsername = replyComment.username,
                            comment = inputText
                        )
                    )

                } ?: run {
                    viewModel.mutateState(AddCommentStart)
                    viewModel.launchInDefaultScope(
                        AddCommentAction(
                            viewModel = viewModel,
                            postText = inputText
                        )
                    )
                }
                // This line runs after either the reply path or the new-comment path, so the
                // keyboard is hidden on every submit.
                frag.requireActivity().hideKeyboard()
            }
        }
    }
}
