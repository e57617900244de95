/*
 * Loads the replies of one item and splices them into the flat comment list. They go right after
 * their parent and replace the run of Reply items already there. There are three cases: a first
 * open (replaceExisting false), which also marks the parent Comment as opened; a refresh under a
 * Comment; and a refresh keyed by a Reply, which first finds the run that reply belongs to. On
 * success the resulting list goes to RepliesLoadedStateMutator.
 */
package com.evritro.app.feature_comment.presenter

import com.evritro.app.feature_comment.domain.model.CommentItem
import kotlinx.coroutines.CoroutineScope

class FetchAndShowRepliesAction(
    private val viewModel: CommentsViewModel,
    private val commentIdToReply: String,
    private val replaceExisting: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each fetched model is rebuilt as a Reply whose rootCommentId is commentIdToReply. When
        // that id names a Reply, the new replies point to that reply and not to a Comment.
        viewModel.getCommentRepliesUseCase.invoke(commentIdToReply)
            .onSuccess { replies ->
                val newReplies: List<CommentItem.Reply> =
                    replies.map { comment ->
                        CommentItem.Reply(
                            id = comment.id,
                            date = comment.date,
                            text = comment.text,
                            user = comment.user,
                            replyToUser = comment.replyToUser,
                            likesCounter = comment.likesCounter,
                            isLikedByMe = comment.isLikedByMe,
                            rootCommentId = commentIdToReply
                        )
                    }
                // This is a mutable copy of the state's list; edits reach the screen only through
                // the mutator at the end.
                val currentList = viewModel.state.comments.toMutableList()
                val parentIndex = currentList.indexOfFirst { it.id == commentIdToReply }

                // An unknown id leaves the list as it was, but the state is still set through
                // RepliesLoadedStateMutator, which ends loading.
                if (parentIndex != -1) {
                    if (!replaceExisting) {
                        // Example: in [C1, R1, C2] for C1, R1 at index 1 is removed and the new
                        // replies are inserted at 1, giving [C1, new replies, C2].
                        val firstReplyIndex = parentIndex + 1
                        val indicesToRemove = mutableListOf<Int>().apply {
                            var nextIndex = firstReplyIndex

                            while (nextIndex <= currentList.lastIndex &&
                                currentList[nextIndex] is CommentItem.Reply
                            ) {
                                add(nextIndex)
                                nextIndex++
                            }
                        }
                        val itemsToRemove = indicesToRemove.map { currentList[it] }
                        currentList.removeAll(itemsToRemove)
                        currentList.addAll(firstReplyIndex, newReplies)
                        // Only items after parentIndex were removed, so the parent is still at
                        // parentIndex here.
                        val parentItem = currentList[parentIndex]

                        if (parentItem is CommentItem.Comment) {
                            // Copies every field and sets repliesWasOpened to true; a Reply found
                            // at parentIndex is left as it is.
                            currentList[parentIndex] = CommentItem.Comment(
                                id = parentItem.id,
                                date = parentItem.date,
                                text = parentItem.text,
                                user = parentItem.user,
                                replyToUser = parentItem.replyToUser,
                                likesCounter = parentItem.likesCounter,
                                isLikedByMe = parentItem.isLikedByMe,
                                totalRepliesCounter = parentItem.totalRepliesCounter,
                                repliesWasOpened = true
                            )
                        }
                    } else {
                        // Same run replacement as above, but the parent's repliesWasOpened flag is
                        // not touched.
                        if (currentList[parentIndex] is CommentItem.Comment) {
                            val firstReplyIndex = parentIndex + 1
                            val indicesToRemove = mutableListOf<Int>().apply {
                                var nextIndex = firstReplyIndex

                                while (nextIndex <= currentList.lastIndex &&
                                    currentList[nextIndex] is CommentItem.Reply
                                ) {
                                    add(nextIndex)
                                    nextIndex++
                                }
                            }
                            val itemsToRemove = indicesToRemove.map { currentList[it] }
                            currentList.removeAll(itemsToRemove)
                            currentList.addAll(firstReplyIndex, newReplies)
                        } else {
                            // Walk back to the first reply of the run holding the target reply
                            var firstReplyIndex = 0
                            // Example: in [C1, Ra, Rb, C2] with Rb as the target, the loop sets
                            // firstReplyIndex to 2, then to 1, and stops at C1.
                            var index = parentIndex

                            while (index > -1 &&
                                currentList[index] is CommentItem.Reply
                            ) {
                                firstReplyIndex = index
                                index--
                            }

                            // The whole run is removed from its first member on, so [C1, Ra, Rb,
                            // C2] becomes [C1, C2] and the new replies go in at index 1.
                            val indicesToRemove = mutableListOf<Int>().apply {
                                var nextIndex = firstReplyIndex

                                while (nextIndex <= currentList.lastIndex &&
                                    currentList[nextIndex] is CommentItem.Reply
                                ) {
                                    add(nextIndex)
                                    nextIndex++
                                }
                            }
                            val itemsToRemove = indicesToRemove.map { currentList[it] }
                            currentList.removeAll(itemsToRemove)

                            // Inserts at position firstReplyIndex; when the list is now shorter
                            // than that, the replies are appended at the end.
                            if (currentList.size < firstReplyIndex) {
                                currentList.addAll(newReplies)
                            } else {
                                currentList.addAll(firstReplyIndex, newReplies)
                            }
                        }
                    }
                }
                viewModel.mutateState(RepliesLoadedStateMutator(currentList))
            }
            .onFailure { error -> viewModel.handleFailure(error) }
    }
}
