/*
 * Forwards a tapped name span's text to the post holder's callback as OnNameClick.
 */
package com.evritro.app.feature_feed.presenter

import app.feed.OnNameClick
import app.feed.PostViewHolder

internal class NameSpanClick(private val holder: PostViewHolder) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    holder.callback(OnNameClick(p1))
  }
}
