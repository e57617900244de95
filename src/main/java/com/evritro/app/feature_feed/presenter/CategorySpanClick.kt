/*
 * Forwards a tapped category span's text to the post holder's callback as OnCategoryClick.
 */
package com.evritro.app.feature_feed.presenter

import app.feed.OnCategoryClick
import app.feed.PostViewHolder

internal class CategorySpanClick(private val holder: PostViewHolder) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    holder.callback(OnCategoryClick(p1))
  }
}
