/*
 * Binds paged notification feed items to a single card layout, choosing the icon, text, time,
 * photo and action button per notification subtype. The PagingDataAdapter supplies items and diffs
 * pages with NotificationDiffCallback, onCreateViewHolder builds a NotificationHolder over a
 * hand-checked view binding, and onBindViewHolder resets the recycled holder and then fills it
 * through the holder's bind helpers. Every user tap becomes a NotificationAction handed to the
 * single listener, either directly or through per-type helper functions that receive this adapter
 * and the notification.
 */
package com.evritro.app.feature_notifications.presenter

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.notifications.AwardNotification
import app.notifications.CoAuthConfirmedNotification
import app.notifications.CoAuthWaitingConfirmationNotification
import app.notifications.FeedItem
import app.notifications.LikeOnFeedCommentNotification
import app.notifications.MessageNotification
import app.notifications.NewEmotionNotification
import app.notifications.NewFollowerNotification
import app.notifications.NewPostCommentNotification
import app.notifications.PrivateStreamCreatedNotification
import app.notifications.ReplyOnFeedCommentNotification
import app.notifications.StreamInviteAcceptedNotification
import app.notifications.StreamInviteNotification
import app.notifications.StreamStartedNotification
import app.notifications.SystemNotification
import callbacks.NotificationDiffCallback
import app.notifications2.NotificationAction
import app.notifications2.OpenCoAuthors
import app.notifications2.GoToProfile
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.common.models.domain.User
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evritro.app.R
import com.evritro.app.common.models.data.Award
import com.evritro.app.common.utils.extensions.loadIconRes
import com.evritro.app.common.utils.extensions.setVisibleIf
import databinding.ItemNotificationBinding

/**
 * The listener is the only outlet for navigation: profile taps, co-author confirmation and all
 * per-notification click actions end up as NotificationAction values passed here.
 */
class NotificationsAdapter(
    val listener: (NotificationAction) -> Unit
) : PagingDataAdapter<FeedItem, RecyclerView.ViewHolder>(NotificationDiffCallback) {

    /**
     * Converts a tapped user into a GoToProfile action keyed by the user's id, so views only need
     * a User to trigger navigation.
     */
    fun onUserClick(user: User) = listener(GoToProfile(user.id))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder below, which only ever
        // returns NotificationHolder; any other holder type would throw ClassCastException here.
        val holder = holder as NotificationHolder
        // getItem can return null for a position whose page is not loaded yet, in which case the
        // row is left untouched.
        getItem(position)?.also { notification ->
            holder.binding.descriptionTv.setVisibleIf(false, true)
            holder.binding.timeTv.setVisibleIf(false, true)
            holder.binding.actionTv.setVisibleIf(false, true)
            holder.binding.photoCv.setVisibleIf(false, true)
            holder.binding.iconCv.setOnClickListener(null)
            holder.binding.textTv.setOnClickListener(null)
            when (notification) {
                is AwardNotification -> {
                    // Ambassador choice is shown like a social notification, with the sender's
                    // avatar and photo, while every other award uses a fixed badge icon instead of
                    // a user.
                    when (notification.award.awardType) {
                        Award.AMBASSADOR_CHOICE -> {
                            holder.bindUser(notification.from)
                            holder.bindText(R.string.notification_author_choice)
                            holder.bindTime(notification.inboxAt)
                            holder.bindPhoto(notification.award.postPreviewUrl, ambassadorChoiceNotificationAction(this, notification))
                        }
                        else -> {
                            // Each award type maps to a drawable and string pair; for example
                            // TOP_10 yields ic_top_10 and top_10, which become the icon and the
                            // award-specific text below.
                            val (imageRes, textRes) = when (notification.award.awardType) {
                                Award.TOP_BY_DAY -> R.drawable.ic_top_by_day to R.string.top_day
                                Award.TOP_10 -> R.drawable.ic_top_10 to R.string.top_10
                                Award.TOP_100 -> R.drawable.ic_top_100 to R.string.top_100
                                Award.MOST_ARTISTIC -> R.drawable.ic_most_artistic to R.string.most_artistic
                                Award.MOST_INSPIRATIONAL -> R.drawable.ic_inspirational to R.string.most_inspirational
                                Award.MOST_ORIGINAL -> R.drawable.ic_original to R.string.most_original
                                Award.AMBASSADOR_CHOICE -> R.drawable.ic_original to R.string.most_original
                            }
                            // The second argument to loadIconRes is false here as for the
                            // co-author icon.
                            holder.binding.iconIv.loadIconRes(imageRes, false)
                            // textTv first receives the generic got_award string directly, and
                            // bindText is then called with the award-specific string.
                            holder.binding.textTv.text = holder.getString(R.string.got_award)
                            holder.bindText(textRes)
                            holder.bindTime(notification.inboxAt)
                            holder.bindPhoto(notification.award.postPreviewUrl, awardNotificationAction(this, notification))
                        }
                    }

                }

                is CoAuthConfirmedNotification -> {
                    holder.bindUser(notification.from)
                    holder.bindTime(notification.inboxAt)
                    holder.bindText(R.string.notification_co_auth_confirmed)
                    holder.bindPhoto(notification.confirmation.postPreviewUrl, coAuthConfirmedNotificationAction(this, notification))
                }

                is CoAuthWaitingConfirmationNotification -> {
                    // This type has no sender, so a fixed devices icon stands in for an avatar.
                    holder.binding.iconIv.loadIconRes(R.drawable.ic_devices, false)
                    // The pending count is passed as a format argument to
                    // notification_co_auth_waiting.
                    holder.binding.textTv.text = holder.getString(R.string.notification_co_auth_waiting, notification.count)
                    // Unlike the other actions, this one is built inline and sends the
                    // OpenCoAuthors object without any notification data.
                    holder.bindAction(R.string.notification_confirm_click) {
                        listener.invoke(OpenCoAuthors)
                    }
                }

                is NewPostCommentNotification -> {
                    holder.bindUser(notification.from)
                    holder.bindTime(notification.inboxAt)
                    holder.bindText(R.string.notification_new_feed_comment)
                    holder.bindPhoto(notification.postComment.postPreviewUrl, newPostCommentNotificationAction(this, notification))
                }

                is NewEmotionNotification -> {
                    holder.bindUser(notification.from)
                    holder.bindTime(notification.inboxAt)
                    holder.bindText(R.string.notification_new_reaction)
                    holder.bindPhoto(notification.postEmotion.postPreviewUrl, newEmotionNotificationAction(this, notification))
                }

                is NewFollowerNotification -> {
                    holder.bindUser(notification.from)
                    holder.bindTime(notification.inboxAt)
                    holder.bindText(R.string.notification_new_subscriber)
                }

                is PrivateStreamCreatedNotification -> {
                    holder.bindUser(notification.from)
                    holder.bindTime(notification.inboxAt)
                    holder.bindText(R.string.notification_new_broadcast)
                    // Only PRIVATE events get the join label and join action; any other stream
                    // event type falls back to the link label and the details action.
                    if (notification.event.streamEventType == StreamEventType.PRIVATE) {
                        holder.bindAction(R.string.notification_invite_private_click, privateStreamJoinAction(this, notification))
                    } else {
                        holder.bindAction(R.string.notification_invite_link_click, privateStreamDetailsAction(this, notification))
                    }
                }

                is StreamInviteNotification -> {
                    holder.bindUser(notification.from)
                    holder.bindTime(notification.inboxAt)
                    // The event title is passed to bindText as a format argument for
                    // notification_new_invite.
                    holder.bindText(R.string.notification_new_invite, notification.event.title)
                    holder.bindAction(R.string.got_it, streamInviteNotificationAction(this, notification))
                }

                is StreamStartedNotification -> {
                    holder.bindUser(notification.from)
                    holder.bindTime(notification.inboxAt)
                    holder.bindText(R.string.notification_subscriber_broadcast_started)
                    holder.bindAction(R.string.play_now, streamStartedNotificationAction(this, notification))
                }

                is LikeOnFeedCommentNotification -> {
                    holder.bindUser(notification.from)
                    holder.bindTime(notification.inboxAt)
                    holder.bindText(R.string.feed_comments_like)
                    holder.bindPhoto(notification.postComment.postPreviewUrl, likeOnFeedCommentNotificationAction(this, notification))
                }

                is ReplyOnFeedCommentNotification -> {
                    holder.bindUser(notification.from)
                    holder.bindTime(notification.inboxAt)
                    holder.bindText(R.string.feed_comments_reply)
                    holder.bindPhoto(notification.postComment.postPreviewUrl, replyOnFeedCommentNotificationAction(this, notification))
                }

                is MessageNotification -> { }

                is StreamInviteAcceptedNotification -> { }

                is SystemNotification -> { }
            }
        }
    }

    /**
     * Builds the binding by hand rather than through the generated inflate helper, checking each
     * required child in a fixed order before constructing ItemNotificationBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; attaching here
        // would add it to the parent twice.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        // Every child view is required; the first one missing is reported by its resource name
        var missingId = R.id.notificationContainer
        // Each nested check first stores the id it is about to look up in missingId, so whichever
        // lookup fails leaves its own id behind for the exception; for example a layout without
        // iconCard passes notificationContainer, notificationActionTv and descriptionText, then
        // fails with missingId set to iconCard.
        if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
            missingId = R.id.notificationActionTv
            val actionTv = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (actionTv != null) {
                missingId = R.id.descriptionText
                val descriptionTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (descriptionTv != null) {
                    missingId = R.id.iconCard
                    val iconCv = ViewBindings.findChildViewById<CardView>(view, missingId)
                    if (iconCv != null) {
                        missingId = R.id.iconView
                        val iconIv = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (iconIv != null) {
                            missingId = R.id.photoCard
                            val photoCv = ViewBindings.findChildViewById<CardView>(view, missingId)
                            if (photoCv != null) {
                                missingId = R.id.photoView
                                val photoIv = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                if (photoIv != null) {
                                    missingId = R.id.notificationText
                                    val textTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (textTv != null) {
                                        missingId = R.id.secondaryText
                                        val timeTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (timeTv != null) {
                                            // notificationContainer is only checked for presence
                                            // and is not passed into the binding, and the root
                                            // view is cast to ConstraintLayout, so the layout's
                                            // root must be that type.
                                            val binding = ItemNotificationBinding(
                                                view as ConstraintLayout,
                                                actionTv,
                                                descriptionTv,
                                                iconCv,
                                                iconIv,
                                                photoCv,
                                                photoIv,
                                                textTv,
                                                timeTv
                                            )
                                            // The holder receives this adapter as well as the
                                            // binding.
                                            return NotificationHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
