/*
 * Shows a comment list with an input card for new comments and replies, and passes every user
 * action to CommentsViewModel. State changes from the base class redraw the loading indicator,
 * reply banner, profile photo and list. Events clear the input after a submit or show errors as
 * toasts. Adapter callbacks open the comment menu dialog, whose answer returns through
 * CommentMenuResultListener, or they start a reply, toggle a like, expand replies or open a
 * profile. Both back paths post BACK_RESULT_HANDLE before popping the back stack.
 */
package com.evritro.app.feature_comment.presenter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.common.utils.extensions.listenTextChange as textChangesFlow
import app.comment.ui.*
import app.comment.ui.Error
import com.evritro.app.feature_comment.domain.model.CommentItem
import app.ui.binding.FragCommentsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentsFrag : StateEventFragment<CommentsState, CommentsEvent, CommentsViewModel>(
    layoutId = R.layout.frag_comments
) {
    private val binding by viewBinding(FragCommentsBinding::bind)
    override val viewModel: CommentsViewModel by viewModel()
    /**
     * The adapter is a fragment property, so it survives view recreation. Its observer is added in
     * onViewCreated and removed in onDestroyView, which keeps exactly one observer per view.
     */
    private val adapter = CommentAdapter(::handleAdapterCallback)
    private val scrollToInsertedObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Scrolls to the first inserted row, so a new comment inserted at index 0 brings the
            // top of the list into view.
            binding.commentsList.scrollToPosition(positionStart)
        }
    }

    private fun handleAdapterCallback(commentsAdapterCallback: CommentsAdapterCallback) {
        when (commentsAdapterCallback) {
            is CommentClick -> {
                val commentId = commentsAdapterCallback.commentId
                // Tied to viewLifecycleOwner and registered again on every click, because the
                // listener clears itself after handling one result.
                childFragmentManager.setFragmentResultListener(
                    "COMMENT_MENU_SELECTED_ITEM",
                    viewLifecycleOwner,
                    CommentMenuResultListener(this)
                )
                val profileMenuDialogFragment = CommentMenuFrag()
                profileMenuDialogFragment.arguments = bundleOf(
                    "COMMENT_ID" to commentId,
                    "SHOW_REPORT_ACTION" to
                            (currentState().currentUserId != commentsAdapterCallback.commentUserId),
                    "SHOW_DELETE_ACTION" to (currentState().currentUserId == currentState().postPublisherId ||
                            currentState().currentUserId == commentsAdapterCallback.commentUserId)
                )
                profileMenuDialogFragment.show(childFragmentManager, profileMenuDialogFragment.tag)
            }

            is ReplyClick ->  {
                viewModel.onReplyClicked(
                    replyToUserId = commentsAdapterCallback.replyToUserId,
                    replyOnCommentId = commentsAdapterCallback.commentId,
                    username = commentsAdapterCallback.username
                )
                // Focusing the field and asking for the soft keyboard lets the user type the reply
                // at once.
                binding.inputCard.commentEt.requestFocus()
                val imm = binding.inputCard.commentEt.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.inputCard.commentEt, InputMethodManager.SHOW_IMPLICIT)
            }
            is ToggleLike -> viewModel.toggleLike(commentsAdapterCallback.commentId)

            is ShowRepliesClick -> viewModel.showCommentReplies(commentsAdapterCallback.commentId, false)
            is AvatarClick -> findNavController().navigate(ToProfileFrag(commentsAdapterCallback.userId))
        }
    }

    private fun handleBackButtonClick() {
        // The bundle is empty, so the key alone tells the parent that comments were closed. It is
        // set before the fragment pops itself.
        setFragmentResult(BACK_RESULT_HANDLE, Bundle.EMPTY)
        findNavController().popBackStack()
    }

    override fun onEvent(event: CommentsEvent) {
        when (event) {
            CommentsEvent.CommentSubmitted -> {
                // Resets the input after the view model reports a successful submit.
                binding.inputCard.commentEt.setText("")
                binding.inputCard.commentEt.clearFocus()
            }

            is Error -> {
                showToast(event.message)
            }

            else -> {}
        }
    }

    override fun onStateChanged(state: CommentsState) {
        binding.inputCard.postProgressBar.isVisible = state.isLoading
        binding.inputCard.postTv.isInvisible = state.isLoading
        binding.profileCard.profilePhotoIv.loadImage(state.profileImage)

        // The pull-to-refresh spinner stops on any state update, not only after a refresh
        // completes.
        binding.refreshLayout.isRefreshing = false

        binding.inputCard.replyOnUserLl.isVisible = state.replyToCommentConfig != null
        if (state.replyToCommentConfig != null) {
            // Shows the reply target as "@" followed by the username.
            binding.inputCard.subtitleView.text = "@${state.replyToCommentConfig.username}"
        }
        // Set again on each state update. Tapping hides the reply banner at once and removes the
        // reply target from the view model's state.
        binding.inputCard.imageView.setOnClickListener {
            binding.inputCard.replyOnUserLl.isVisible = false
            viewModel.mutateState {
                it.copy(replyToCommentConfig = null)
            }
        }
        launchImmediate {
            // Only CommentItem entries reach the adapter, so list elements of any other type are
            // dropped.
            adapter.submitList(state.comments.filterIsInstance<CommentItem>())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.commentsList.adapter = adapter
        adapter.registerAdapterDataObserver(scrollToInsertedObserver)
        // An empty field starts the post button disabled at 0.4 alpha. The flow below keeps its
        // enabled state and alpha in step with later edits.
        if (binding.inputCard.commentEt.text.toString().length == 0) {
            binding.inputCard.postTv.isEnabled = false
            binding.inputCard.postTv.alpha = .4f
        }
        binding.inputCard.postTv.setOnClickListener {
            viewModel.postComment(binding.inputCard.commentEt.text.toString())
        }
        launchImmediate {
            binding.inputCard.commentEt
                .textChangesFlow()
                .collect { text ->
                    val hasText = text.toString().isNotEmpty()
                    binding.inputCard.postTv.isEnabled = hasText
                    binding.inputCard.postTv.alpha = if (hasText) 1f else .4f
                }

        }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.backButton.setOnClickListener { handleBackButtonClick() }
        // Registered with this fragment as lifecycle owner, so system back takes the same path as
        // the on-screen back button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackButtonClick()
        }
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, because the adapter outlives the view and its
        // binding.
        adapter.unregisterAdapterDataObserver(scrollToInsertedObserver)
        super.onDestroyView()
    }

    companion object {
        const val BACK_RESULT_HANDLE = "BACK_RESULT_HANDLE"
    }
}
