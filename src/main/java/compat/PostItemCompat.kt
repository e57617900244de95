package compat

import android.os.Bundle
import com.evritro.app.feature_feed.domain.model.FeedItem

/**
 * The post item of a change payload, read with the typed getParcelable of API 33 and later.
 */
fun Bundle.getPostItem(): FeedItem.PostItem? =
    getParcelable("DIFF_CHANGE_LOAD", FeedItem.PostItem::class.java)
