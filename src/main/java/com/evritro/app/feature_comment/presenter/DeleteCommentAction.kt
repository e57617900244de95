/*
 * Deletes a comment through the use case and, on success, edits the locally held list instead of
 * refetching it. The flat list holds each Comment item followed by its Reply items. Removing a
 * Comment therefore also removes the run of Replies right after it, while removing a Reply removes
 * only that one item.
 */
package com.evritro.app.feature_comment.presenter

import com.evritro.app.feature_comment.domain.model.CommentItem
import kotlinx.coroutines.CoroutineScope

internal class DeleteCommentAction(
    private val viewModel: CommentsViewModel,
    private val commentId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteCommentUseCase.invoke(commentId)
            .onSuccess {
                val currentComments = viewModel.state.comments.toMutableList()
                val indexToRemove = currentComments.indexOfFirst { it.id == commentId }

                if (indexToRemove != -1) {
                    // Example: in [C1, R1, R2, C2], deleting C1 collects indices 0, 1 and 2 and
                    // leaves [C2]; deleting R1 leaves [C1, R2, C2].
                    if (currentComments[indexToRemove] is CommentItem.Comment) {
                        // A deleted comment takes its directly following replies with it
                        val indicesToRemove = mutableListOf<Int>().apply {
                            add(indexToRemove)
                            var nextIndex = indexToRemove + 1

                            while (nextIndex <= currentComments.lastIndex &&
                                currentComments[nextIndex] is CommentItem.Reply
                            ) {
                                add(nextIndex)
                                nextIndex++
                            }
                        }
                        val itemsToRemove = indicesToRemove.map { currentComments[it] }
                        currentComments.removeAll(itemsToRemove)
                    } else {
                        currentComments.removeAt(indexToRemove)
                    }
                }
                // This runs even when the id was not found, so loading ends after every successful
                // delete.
                viewModel.mutateState(DeleteCommentSuccessStateMutator(currentComments))
            }
            .onFailure { error -> viewModel.handleFailure(error) }
    }
}
