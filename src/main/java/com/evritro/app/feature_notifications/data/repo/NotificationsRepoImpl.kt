/*
 * Adapts the remote notifications API to the notifications repository. Count, mark-as-read and
 * delete calls go straight to NotificationsApi. getNotifications fetches one page and turns each
 * raw item into a typed FeedItem picked by its notification type, moving award, comment, emotion
 * or stream data into matching domain objects. Items whose type has no branch become null and are
 * dropped after the loop, so the rest keep server order. Missing nested data gets placeholder
 * objects with empty ids, so those items still appear, and API failures reach callers still
 * wrapped in Result.
 */
package com.evritro.app.feature_notifications.data.repo

import app.mappers.toStreamEvent
import app.mappers.toUser
import paging.PageParams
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
import app.notifications.FeedItem
import app.notifications.PostComment
import app.notifications.PrivateStreamCreatedNotification
import app.notifications.ReplyOnFeedCommentNotification
import app.notifications.StreamInviteAcceptedNotification
import app.notifications.StreamInviteNotification
import app.notifications.StreamStartedNotification
import app.notifications.SystemNotification
import com.evritro.app.feature_notifications.domain.repository.NotificationsRepository

/**
 * Keeps no state of its own apart from the cache field below. Every method makes one call on the
 * injected api and changes only its success value.
 */
class NotificationsRepoImpl(
    private val api: NotificationsApi,
) : NotificationsRepository {

    /**
     * Starts as null, and nothing in this class assigns it. Any value comes from callers through
     * the NotificationsRepository interface, and getNotifications neither reads nor fills it.
     */
    override var coAuthWaitingConfirmationCache: CoAuthWaitingConfirmationNotification? = null

    /**
     * Result.map changes only a success, pulling the plain count out of the response. A failed
     * call passes through unchanged.
     */
    override suspend fun getNotificationsCount(): Result<Int> =
        api.getNotificationsCount().map { it.notificationsCount }

    /**
     * The ids are sent as messageIds in one request body, so several notifications are marked in a
     * single call. The result type is whatever the api returns.
     */
    override suspend fun markNotificationAsRead(ids: List<String>) =
        api.markNotificationAsRead(MarkAsReadBody(messageIds = ids))

    /**
     * Passes the id on as the api's notificationId argument with no local check.
     */
    override suspend fun deleteNotification(id: String) =
        api.deleteNotification(notificationId = id)

    /**
     * The page number and cursor are both forwarded as given. The mapping inside map runs only on
     * success, so a failed fetch yields the same failure and nothing is built.
     */
    override suspend fun getNotifications(params: PageParams): Result<List<FeedItem>> =
        api.getNotifications(params.page, params.cursor).map { items ->
            val result = mutableListOf<FeedItem?>().apply {
                // Items are mapped one at a time in response order, and each input adds exactly
                // one entry, possibly null.
                for (dto in items) {
                    // Each branch copies id, seen and inboxAt, then adds the fields its kind
                    // needs. Any type not matched falls to else.
                    val notification = when (dto.type) {
                        NotificationType.MESSAGE -> {
                            MessageNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt
                            )
                        }
                        // The four stream branches build the same fields. The sender is mapped
                        // with toUser only when present, and the stream is always passed through
                        // toStreamEvent.
                        NotificationType.STREAM_INVITATION -> {
                            StreamInviteNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt,
                                from = dto.from?.toUser(),
                                event = dto.stream.toStreamEvent()
                            )
                        }
                        NotificationType.STREAM_INVITE_ACCEPTED -> StreamInviteAcceptedNotification(
                            id = dto.id,
                            seen = dto.seen,
                            inboxAt = dto.inboxAt,
                            from = dto.from?.toUser(),
                            event = dto.stream.toStreamEvent()
                        )
                        NotificationType.STREAM_PRIVATE_CREATED -> PrivateStreamCreatedNotification(
                            id = dto.id,
                            seen = dto.seen,
                            inboxAt = dto.inboxAt,
                            from = dto.from?.toUser(),
                            event = dto.stream.toStreamEvent()
                        )
                        NotificationType.STREAM_STARTED -> StreamStartedNotification(
                            id = dto.id,
                            seen = dto.seen,
                            inboxAt = dto.inboxAt,
                            from = dto.from?.toUser(),
                            event = dto.stream.toStreamEvent()
                        )
                        // A missing award payload still yields an AwardNotification, with empty
                        // post id and preview URL and TOP_BY_DAY as its type.
                        NotificationType.AWARD -> {
                            AwardNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt,
                                award = dto.award?.run {
                                    // If the payload exists but has no awardType, the type also
                                    // falls back to TOP_BY_DAY, while feedId and previewFeedUrl
                                    // are copied as received.
                                    NewAward(
                                        postId = feedId,
                                        awardType = awardType ?: Award.TOP_BY_DAY,
                                        postPreviewUrl = previewFeedUrl
                                    )
                                } ?: NewAward(
                                    postId = "",
                                    awardType = Award.TOP_BY_DAY,
                                    postPreviewUrl = ""
                                ),
                                from = dto.from?.toUser()
                            )
                        }
                        NotificationType.SYSTEM -> {
                            SystemNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt
                            )
                        }
                        // dto.id is ignored here, and a missing count becomes 0.
                        NotificationType.CO_AUTHORSHIP_CONFIRMATION_COUNT -> {
                            // All pending co-authorship requests share one fixed id
                            CoAuthWaitingConfirmationNotification(
                                id = "CoAuthorsId",
                                seen = dto.seen,
                                inboxAt = dto.inboxAt,
                                count = dto.coAuthorshipConfirmationCount ?: 0,
                            )
                        }
                        // Without a confirmation payload the item is kept with an empty post id
                        // and preview URL, so the UI gets a notification it cannot link to a post.
                        NotificationType.CO_AUTHORSHIP_CONFIRMED -> {
                            CoAuthConfirmedNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt,
                                from = dto.from?.toUser(),
                                confirmation = dto.coAuthorshipConfirmation?.run {
                                    CoAuthorshipConfirmation(
                                        postId = feedId,
                                        postPreviewUrl = previewFeedUrl
                                    )
                                } ?: CoAuthorshipConfirmation(
                                    postId = "",
                                    postPreviewUrl = ""
                                ),
                            )
                        }
                        // Follower notifications carry only the shared fields plus the optional
                        // sender.
                        NotificationType.NEW_FOLLOWER -> {
                            NewFollowerNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt,
                                from = dto.from?.toUser()
                            )
                        }
                        // feedId is used as received here, while the like and reply branches below
                        // turn a null feedId into an empty string with orEmpty.
                        NotificationType.NEW_FEED_COMMENT -> {
                            NewPostCommentNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt,
                                from = dto.from?.toUser(),
                                postComment = dto.feedComment?.run {
                                    PostComment(
                                        postId = feedId,
                                        commentId = commentId,
                                        postPreviewUrl = previewFeedUrl
                                    )
                                } ?: PostComment(
                                    postId = "",
                                    commentId = "",
                                    postPreviewUrl = ""
                                )
                            )
                        }
                        // A missing emotion payload falls back to Emotion.NONE with empty post id
                        // and preview URL. A present payload copies its emotionType as received.
                        NotificationType.NEW_FEED_EMOTION -> {
                            NewEmotionNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt,
                                from = dto.from?.toUser(),
                                postEmotion = dto.feedEmotion?.run {
                                    NewPostEmotion(
                                        postId = feedId,
                                        emotionType = emotionType,
                                        postPreviewUrl = previewFeedUrl
                                    )
                                } ?: NewPostEmotion(
                                    postId = "",
                                    emotionType = Emotion.NONE,
                                    postPreviewUrl = ""
                                )
                            )
                        }
                        // PostComment is shared with the new-comment branch, so screens showing
                        // comments take likes in the same form.
                        NotificationType.LIKE_ON_FEED_COMMENT -> {
                            LikeOnFeedCommentNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt,
                                from = dto.from?.toUser(),
                                postComment = dto.likeOnFeedComment?.run {
                                    PostComment(
                                        postId = feedId.orEmpty(),
                                        commentId = commentId,
                                        postPreviewUrl = previewFeedUrl
                                    )
                                } ?: PostComment(
                                    postId = "",
                                    commentId = "",
                                    postPreviewUrl = ""
                                )
                            )
                        }
                        NotificationType.REPLY_ON_FEED_COMMENT -> {
                            ReplyOnFeedCommentNotification(
                                id = dto.id,
                                seen = dto.seen,
                                inboxAt = dto.inboxAt,
                                from = dto.from?.toUser(),
                                postComment = dto.likeOnFeedComment?.run {
                                    PostComment(
                                        postId = feedId.orEmpty(),
                                        commentId = commentId,
                                        postPreviewUrl = previewFeedUrl
                                    )
                                } ?: PostComment(
                                    postId = "",
                                    commentId = "",
                                    postPreviewUrl = ""
                                )
                            )
                        }
                        else -> {
                            // Unhandled types give null here instead of throwing, so one unknown
                            // item never fails the whole page.
                            null
                        }
                    }
                    // The value may be null at this point, since skipping happens only after the
                    // loop.
                    this += notification
                }
            }
            // filterNotNull returns a List<FeedItem> in the original order. For example, items
            // typed MESSAGE, an unhandled type, then NEW_FOLLOWER give two items, the message
            // followed by the follower. A page of only unhandled types gives an empty list inside
            // a success.
            result.filterNotNull()
        }

}
