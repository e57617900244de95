/*
 * Feed entries form a sealed hierarchy whose only variant, PostItem, wraps a Post with its index
 * and two flags and is Parcelable.
 */
package com.evritro.app.feature_feed.domain.model

import android.os.Parcelable
import com.evritro.app.common.models.domain.Post
import kotlinx.parcelize.Parcelize

sealed class FeedItem {
    @Parcelize
    data class PostItem(
        val index: Int,
        val post: Post,
        val notSafeContentAllowed: Boolean,
        val amIAmbassador: Boolean
    ) : FeedItem(), Parcelable
}
