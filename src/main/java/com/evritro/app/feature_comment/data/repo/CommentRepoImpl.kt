/*
 * Forwards comment reads and writes to the remote API. Paged reads pass the post or comment id
 * with page and limit from PageParams, and map each successful response to comment items. Writes
 * build a CommentBody from a draft's post id, text and author id, and collapse the result to
 * Result<Unit>.
 */
package com.evritro.app.feature_comment.data.repo

import commentmodel.CommentDraft
import mapping.toCommentItems
import paging.PageParams
import remote.CommentApi
import app.comments.CommentBody

class CommentRepoImpl(private val remoteDataSource: CommentApi) {

    suspend fun getComments(pageParams: PageParams, postId: String) =
        remoteDataSource.getComments(postId, pageParams.page, pageParams.limit)
            .map { it.toCommentItems() }

    suspend fun getCommentReplies(
        pageParams: PageParams, commentId: String
    ) = remoteDataSource.getCommentReplies(commentId, pageParams.page, pageParams.limit)
        .map { it.toCommentItems() }

    suspend fun addComment(draft: CommentDraft): Result<Unit> {
        return remoteDataSource
            .addComment(CommentBody(draft.postId, draft.text, draft.authorId))
            .map { }
    }

    suspend fun replyOnComment(commentId: String, draft: CommentDraft): Result<Unit> {
        return remoteDataSource
            .replyOnComment(commentId, CommentBody(draft.postId, draft.text, draft.authorId))
            .map { }
    }

    suspend fun deleteComment(commentId: String): Result<Unit> {
        return remoteDataSource.deleteComment(commentId).map { }
    }

    suspend fun toggleComment(commentId: String): Result<Unit> {
        return remoteDataSource.toggleComment(commentId).map { }
    }
}
