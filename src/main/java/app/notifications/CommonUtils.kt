/*
 * Builds a copy of a notification feed item for FeedItem.copy by checking its concrete type and
 * calling that type's constructor again. Every branch keeps the id and inboxAt, passes true as the
 * second argument and hands over the same field references (from, event, postComment and so on)
 * rather than copies of them.
 */
package app.notifications

object CommonUtils {
    /**
     * Branches are tried top to bottom, and a type not listed falls to the else branch, which
     * returns the very same instance with its fields unchanged. Example: NewFollowerNotification
     * with id "a", inboxAt t and from u comes back as a new NewFollowerNotification("a", true, t,
     * u).
     */
    fun copyWithId(item: FeedItem): FeedItem = when (item) {
        is SystemNotification -> {
            SystemNotification(item.id, true, item.inboxAt)
        }

        is CoAuthWaitingConfirmationNotification -> {
            CoAuthWaitingConfirmationNotification(item.id, true, item.inboxAt, item.count)
        }

        is CoAuthConfirmedNotification -> {
            CoAuthConfirmedNotification(
                item.id,
                true,
                item.inboxAt,
                item.from,
                item.confirmation
            )
        }

        is StreamInviteNotification -> {
            StreamInviteNotification(
                item.id,
                true,
                item.inboxAt,
                item.from,
                item.event
            )
        }

        is StreamInviteAcceptedNotification -> {
            StreamInviteAcceptedNotification(
                item.id,
                true,
                item.inboxAt,
                item.from,
                item.event
            )
        }

        is PrivateStreamCreatedNotification -> {
            PrivateStreamCreatedNotification(
                item.id,
                true,
                item.inboxAt,
                item.from,
                item.event
            )
        }

        is StreamStartedNotification -> {
            StreamStartedNotification(
                item.id,
                true,
                item.inboxAt,
                item.from,
                item.event
            )
        }

        is MessageNotification -> {
            MessageNotification(item.id, true, item.inboxAt)
        }

        is AwardNotification -> {
            // AwardNotification takes award before from, unlike the other types that carry a from
            // field.
            AwardNotification(item.id, true, item.inboxAt, item.award, item.from)
        }

        is NewFollowerNotification -> {
            NewFollowerNotification(item.id, true, item.inboxAt, item.from)
        }

        is NewPostCommentNotification -> {
            NewPostCommentNotification(item.id, true, item.inboxAt, item.from, item.postComment)
        }

        is NewEmotionNotification -> {
            NewEmotionNotification(item.id, true, item.inboxAt, item.from, item.postEmotion)
        }

        is LikeOnFeedCommentNotification -> {
            LikeOnFeedCommentNotification(item.id, true, item.inboxAt, item.from, item.postComment)
        }

        is ReplyOnFeedCommentNotification -> {
            ReplyOnFeedCommentNotification(item.id, true, item.inboxAt, item.from, item.postComment)
        }

        else -> item
    }
}
