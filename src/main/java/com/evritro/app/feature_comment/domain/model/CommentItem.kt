/*
 * Models top-level comments and replies as a sealed hierarchy so callers can match both kinds
 * exhaustively; each is a Parcelize data class whose like state is mutable and flipped in place by
 * toggleLike.
 */
package com.evritro.app.feature_comment.domain.model

import android.os.Parcelable

import com.evritro.app.common.models.domain.User

import commentmodel.CommentModel

import java.util.Date

import kotlinx.parcelize.Parcelize

import app.paging.Identifiable

sealed class CommentItem : CommentModel {

    @Parcelize
    data class Comment(
        override val id: String,
        override val date: Date,
        override val text: String,
        override val user: User,
        override val replyToUser: User?,
        override var likesCounter: Int,
        override var isLikedByMe: Boolean,
        val totalRepliesCounter: Int,
        val repliesWasOpened: Boolean
    ) : CommentItem(), Parcelable, Identifiable {

        // Flips the like state and adjusts the counter accordingly
        override fun toggleLike() {
            isLikedByMe = !isLikedByMe
            // Order matters: the counter follows the new flag, so 3 unliked becomes 4 liked, and
            // toggling again returns 3.
            likesCounter = if (isLikedByMe) likesCounter + 1 else likesCounter - 1
        }
    }

    @Parcelize
    data class Reply(
        override val id: String,
        override val date: Date,
        override val text: String,
        override val user: User,
        override val replyToUser: User?,
        override var likesCounter: Int,
        override var isLikedByMe: Boolean,
        val rootCommentId: String
    ) : CommentItem(), Parcelable, Identifiable {

        // Flips the like state and adjusts the counter accordingly
        override fun toggleLike() {
            // Because these are constructor properties of a data class, toggling changes equals
            // and hashCode of the same instance.
            isLikedByMe = !isLikedByMe
            likesCounter = if (isLikedByMe) likesCounter + 1 else likesCounter - 1
        }
    }
}
