package com.evritro.app.feature_notifications.data.repo

import app.mappers.toStreamEvent
import app.mappers.toUser
import app.paging.PageParams
import com.evritro.app.common.models.data.Award
import com.evritro.app.common.models.data.Emotion
import com.evritro.app.feature_notifications.data.remote.api.NotificationsApi
import com.evritro.app.feature_notifications.data.remote.model.MarkAsReadBody
import com.evritro.app.feature_notifications.data.remote.model.NotificationType
import app.notifications.AwardNotification
import app.notifications.CoAuthConfirmedNotification
import app.notifications.CoAuthWaitingConfirmationNotification
import app.notifications.CoAuthorshipConfirmation
import app.notifications.LikeOnFeedCommentNotification
import app.notifications.MessageNotification
import app.notifications.NewAward
import app.notifications.NewEmotionNotification
import app.notifications.NewFollowerNotification
import app.notifications.NewPostCommentNotification
import app.notifications.NewPostEmotion
import com.evritro.app.feature_notifications.domain.model.Notification
import app.notifications.PostComment
import app.notifications.PrivateStreamCreatedNotification
import app.notifications.ReplyOnFeedCommentNotification
import app.notifications.StreamInviteAcceptedNotification
import app.notifications.StreamInviteNotification
import app.notifications.StreamStartedNotification
import app.notifications.SystemNotification
import com.evritro.app.feature_notifications.domain.repository.NotificationsRepository
import paging.NotificationCache

/**
 * Maps notification DTOs from the API into domain notifications. Each method returns the API
 * call's Result.
 */
class NotificationsRepoImpl(
    private val api: NotificationsApi,
) : NotificationsRepository {

    private var coAuthWaitingConfirmationNotification: CoAuthWaitingConfirmationNotification? by NotificationCache(null)

    /**
     * Only the count is kept. A failure stays a failure.
     */
    override suspend fun getNotificationsCount(): Result<Int> =
        api.getNotificationsCount().map { it.notificationsCount }

    /**
     * All ids go to the API in one request body.
     */
    override suspend fun markNotificationAsRead(ids: ArrayList<String>) =
        api.markNotificationAsRead(MarkAsReadBody(notificationIds = ids))

    override suspend fun deleteNotification(id: String) =
        api.deleteNotification(notificationId = id)

    /**
     * A failed call passes through unchanged. On success, items keep server order, and types with
     * no mapping are dropped rather than failing the whole page.
     */
    override suspend fun getNotifications(params: PageParams): Result<List<Notification>> =
        api.getNotifications(params.page, params.cursor).map { items ->
            val result = mutableListOf<Notification?>().apply {
                for (dto in items) {
                    // Any type not listed here, including new server types, falls to the else
                    // branch and is skipped.
                    val notification = when (dto.type) {
                        NotificationType.NewMessage -> {
                            MessageNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt
                            )
                        }
                        NotificationType.StreamInvite -> {
                            StreamInviteNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt,
                                whoInvited = dto.from?.toUser(),
                                streamEvent = dto.stream.toStreamEvent()
                            )
                        }
                        NotificationType.StreamInviteAccepted -> StreamInviteAcceptedNotification(
                            notificationId = dto.id,
                            isSeen = dto.seen,
                            createdAt = dto.inboxAt,
                            whoAccepted = dto.from?.toUser(),
                            streamEvent = dto.stream.toStreamEvent()
                        )
                        NotificationType.PrivateStreamCreated -> PrivateStreamCreatedNotification(
                            notificationId = dto.id,
                            isSeen = dto.seen,
                            createdAt = dto.inboxAt,
                            whoInvited = dto.from?.toUser(),
                            streamEvent = dto.stream.toStreamEvent()
                        )
                        NotificationType.StreamStarted -> StreamStartedNotification(
                            notificationId = dto.id,
                            isSeen = dto.seen,
                            createdAt = dto.inboxAt,
                            whoCreated = dto.from?.toUser(),
                            streamEvent = dto.stream.toStreamEvent()
                        )
                        // An award notification is always built, even without an award payload, so
                        // it is never dropped from the list.
                        NotificationType.AwardUpdate -> {
                            AwardNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt,
                                award = dto.award?.run {
                                    // A missing awardType falls back to TOP_BY_DAY. A missing
                                    // award becomes an empty feed id and preview URL with the same
                                    // type.
                                    NewAward(
                                        feedId = feedId,
                                        awardType = awardType ?: Award.TOP_BY_DAY,
                                        previewFeedUrl = previewFeedUrl
                                    )
                                } ?: NewAward(
                                    feedId = "",
                                    awardType = Award.TOP_BY_DAY,
                                    previewFeedUrl = ""
                                ),
                                whoGive = dto.from?.toUser()
                            )
                        }
                        NotificationType.SystemNotifications -> {
                            SystemNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt
                            )
                        }
                        // A missing count becomes 0. The entry is still shown and not filtered
                        // out.
                        NotificationType.CoAuthorshipWaitingConfirmation -> {
                            // All pending co-authorship requests share one fixed id
                            CoAuthWaitingConfirmationNotification(
                                notificationId = "CoAuthorsId",
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt,
                                coAuthorshipConfirmationCount = dto.coAuthorshipConfirmationCount ?: 0,
                            )
                        }
                        NotificationType.CoAuthorshipConfirmed -> {
                            // Without a confirmation payload, the entry gets empty postId and
                            // previewUrl instead of being dropped.
                            CoAuthConfirmedNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt,
                                coAuthor = dto.from?.toUser(),
                                coAuthorshipConfirmation = dto.coAuthorshipConfirmation?.run {
                                    // The payload's feedId becomes postId here.
                                    CoAuthorshipConfirmation(
                                        postId = feedId,
                                        previewUrl = previewFeedUrl
                                    )
                                } ?: CoAuthorshipConfirmation(
                                    postId = "",
                                    previewUrl = ""
                                ),
                            )
                        }
                        NotificationType.FollowersUpdate -> {
                            NewFollowerNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt,
                                whoFollowed = dto.from?.toUser()
                            )
                        }
                        NotificationType.FeedComment -> {
                            // Without a comment payload, every PostComment field is empty. Screens
                            // that open the post must handle an empty postId.
                            NewPostCommentNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt,
                                whoComment = dto.from?.toUser(),
                                postComment = dto.feedComment?.run {
                                    PostComment(
                                        postId = feedId,
                                        commentId = commentId,
                                        previewFeedUrl = previewFeedUrl
                                    )
                                } ?: PostComment(
                                    postId = "",
                                    commentId = "",
                                    previewFeedUrl = ""
                                )
                            )
                        }
                        NotificationType.FeedEmotion -> {
                            // Without an emotion payload, emotionType is Emotion.NONE and the ids
                            // are empty.
                            NewEmotionNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt,
                                whoAdd = dto.from?.toUser(),
                                newPostEmotion = dto.feedEmotion?.run {
                                    NewPostEmotion(
                                        postId = feedId,
                                        emotionType = emotionType,
                                        previewFeedUrl = previewFeedUrl
                                    )
                                } ?: NewPostEmotion(
                                    postId = "",
                                    emotionType = Emotion.NONE,
                                    previewFeedUrl = ""
                                )
                            )
                        }
                        NotificationType.LikeOnFeedComment -> {
                            LikeOnFeedCommentNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt,
                                whoLiked = dto.from?.toUser(),
                                postComment = dto.likeOnFeedComment?.run {
                                    // feedId is nullable in this payload, so orEmpty turns null
                                    // into an empty postId.
                                    PostComment(
                                        postId = feedId.orEmpty(),
                                        commentId = commentId,
                                        previewFeedUrl = previewFeedUrl
                                    )
                                } ?: PostComment(
                                    postId = "",
                                    commentId = "",
                                    previewFeedUrl = ""
                                )
                            )
                        }
                        NotificationType.ReplyOnFeedComment -> {
                            // The comment payload comes from likeOnFeedComment. When it is absent,
                            // the same empty PostComment is used.
                            ReplyOnFeedCommentNotification(
                                notificationId = dto.id,
                                isSeen = dto.seen,
                                createdAt = dto.inboxAt,
                                whoReplied = dto.from?.toUser(),
                                postComment = dto.likeOnFeedComment?.run {
                                    // As above, a null feedId becomes an empty postId.
                                    PostComment(
                                        postId = feedId.orEmpty(),
                                        commentId = commentId,
                                        previewFeedUrl = previewFeedUrl
                                    )
                                } ?: PostComment(
                                    postId = "",
                                    commentId = "",
                                    previewFeedUrl = ""
                                )
                            )
                        }
                        else -> {
                            // Returning null lets an unknown type be removed at the end instead of
                            // throwing.
                            null
                        }
                    }
                    // Added in input order, so the filtered list keeps the server order of the
                    // notifications that remain.
                    this += notification
                }
            }
            // The page can come back shorter than the server response, or empty, when every item
            // is an unmapped type.
            result.filterNotNull()
        }

}
