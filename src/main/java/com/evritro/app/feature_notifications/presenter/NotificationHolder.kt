/*
 * Binds one notification row from the item layout. Each bind method fills one view, and the action
 * and photo methods forward clicks to the lambdas they are given. The avatar and name send clicks
 * to the adapter's onUserClick. Photos load asynchronously through Coil, and times are shown as
 * relative labels in minutes, hours or days. Callers choose which bind methods a row needs.
 */
package com.evritro.app.feature_notifications.presenter

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.evritro.app.R
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setVisibleIf
import databinding.ItemNotificationBinding
import images.ImageLoadListener
import java.util.Calendar
import java.util.Date

/**
 * The adapter is kept only so avatar and name clicks can reach onUserClick.
 */
internal class NotificationHolder(
    private val adapter: NotificationsAdapter,
    val binding: ItemNotificationBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindAction(
        @StringRes text: Int,
        onClick: () -> Unit,
    ) = binding.action.run {
        setVisibleIf(true, true)
        this.text = getString(text)
        setOnClickListener { onClick() }
    }

    fun bindText(
        @StringRes text: Int,
        vararg formatArgs: Any?,
    ) = binding.text.run {
        setVisibleIf(true, true)
        this.text = getString(text, *formatArgs)
    }

    /**
     * The request is enqueued rather than executed, so this returns at once and Coil sets photoIv
     * when loading finishes; the click listener sits on the card photoCv, not on the image view.
     */
    fun bindPhoto(url: String, onClick: () -> Unit) = binding.photoIv.run {
        context.imageLoader.run {
            enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .target(binding.photoIv)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .scale(scale = Scale.FILL)
                    .listener(ImageLoadListener())
                    .crossfade(200)
                    .build(),
            )
        }

        binding.photoCv.setOnClickListener { onClick() }
        binding.photoCv.setVisibleIf(true, true)
    }

    fun bindTime(time: Long?) = binding.time.run {
        setVisibleIf(true, true)

        text = with(binding.root.context) {
            // A null time falls back to the current moment, so timeBefore is about zero and the
            // label reads just now.
            val streamData = Date(time ?: Date().time)
            val streamTime = time ?: streamData.time
            val currentTimeInMillis = Calendar.getInstance().time.time
            // Timestamps below this value are taken as seconds and converted to milliseconds.
            val timeDifferenceMillis = if (streamTime < 1_000_000_000_000L) {
                // For example 1,700,000,000 seconds becomes 1,700,000,000,000 milliseconds, while
                // values already in milliseconds pass through unchanged.
                streamTime * 1000
            } else {
                streamTime
            }

            // Units are Int milliseconds; comparisons and divisions against the Long timeBefore
            // give Long results.
            val hours = 60 * 60 * 1000
            val minutes = 60 * 1000
            val days = hours * 24

            // A time in the future makes this negative, which is below minutes and so also shows
            // just now.
            val timeBefore = currentTimeInMillis - timeDifferenceMillis

            // Counts are truncated by integer division: 90 minutes ago is 5,400,000 ms, which is
            // not under hours (3,600,000) but is under days, so the label shows 1 hour.
            when {
                timeBefore < minutes -> getString(R.string.before_time_just)
                timeBefore < hours -> getString(
                    R.string.before_time_minutes,
                    (timeBefore / minutes).toInt(),
                )
                timeBefore < days -> getString(
                    R.string.before_time_hours,
                    (timeBefore / hours).toInt(),
                )
                else -> getString(
                    R.string.before_time_days,
                    (timeBefore / days).toInt(),
                )
            }
        }
    }

    /**
     * A null user skips both avatar and name binding.
     */
    fun bindUser(user: User?) {
        user?.let {
            bindUserIcon(user)
            bindUserName(user)
        }
    }

    private fun bindUserIcon(user: User) {
        // Avatar card and name both report the same user object to the adapter.
        val cardCallback = { adapter.onUserClick(user) }

        binding.iconIv.apply {
            loadImage(url = user.avatar)
        }

        binding.userIconCard.setOnClickListener { cardCallback() }
    }

    private fun bindUserName(user: User) = with(binding.userName) {
        val nameCallback = { adapter.onUserClick(user) }
        text = user.name
        setOnClickListener { nameCallback() }
    }

    /**
     * Resolves strings through the root view's context, so format arguments follow the current
     * locale and configuration.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        binding.root.context.getString(resId, *formatArgs)
}
