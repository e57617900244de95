/*
 * Maps every FeedType case to a CacheKey. The first part names the feed kind, and the second part
 * narrows it when the feed carries a parameter.
 */
package feed.cache

import com.evritro.app.feature_feed.domain.model.FeedType

object CacheKeyFactory {
    @JvmStatic
    fun keyFor(feedType: FeedType): CacheKey {
        return when (feedType) {
            is FeedType.UserFeed -> {
                // Post type joins the group key, so one user's feeds differ by post type: postType
                // X, userId "7" gives ("user_feed|X", "7").
                CacheKey("user_feed|${feedType.postType}", feedType.userId)
            }

            is FeedType.RatingFeed -> {
                CacheKey("rating_feed", feedType.ratingType.name)
            }

            is FeedType.RegularFeed -> {
                // Regular, favorites and random feeds each share one key, with a null second part.
                CacheKey("regular_feed", null)
            }

            is FeedType.FavoritesFeed -> {
                CacheKey("favorites_feed", null)
            }

            is FeedType.CategoryFeed -> {
                CacheKey("category_feed", feedType.category)
            }

            is FeedType.RandomFeed -> {
                CacheKey("random_feed", null)
            }

            is FeedType.AmbassadorsFeed -> {
                // The second part is a fixed string, not taken from the feed.
                CacheKey("ambassadors_feed", "ambassadors")
            }
        }
    }
}
