/*
 * Feed kinds form a sealed, Parcelable hierarchy, so an exhaustive when over FeedType has seven
 * variants to cover, two of them parameterless singleton objects.
 */
package com.evritro.app.feature_feed.domain.model

import android.os.Parcelable
import com.evritro.app.feature_profile.domain.model.PostType
import com.evritro.app.feature_tops.domain.model.RatingType
import kotlinx.parcelize.Parcelize

sealed class FeedType : Parcelable {
    @Parcelize
    data class AmbassadorsFeed(val position: Int = 0) : FeedType()

    @Parcelize
    data class RatingFeed(val ratingType: RatingType) : FeedType()

    @Parcelize
    data object RegularFeed : FeedType()

    @Parcelize
    data class RandomFeed(val position: Int = 0) : FeedType()

    @Parcelize
    data class CategoryFeed(val category: String?) : FeedType()

    @Parcelize
    data object FavoritesFeed : FeedType()

    /**
     * Unlike the position fields of AmbassadorsFeed and RandomFeed, this one has no default, so
     * every caller must supply it.
     */
    @Parcelize
    data class UserFeed(val postType: PostType, val userId: String?, val position: Int) : FeedType()
}
