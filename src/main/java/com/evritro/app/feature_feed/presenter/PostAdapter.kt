/*
 * Renders paged feed items. A full bind fills every part of a post holder, including the caption
 * spans; a partial bind reads a changed PostItem from a Bundle payload and refreshes everything
 * except the caption. View holders are chosen by layout id, with the ad layout getting an
 * AdViewHolder and any other type a PostViewHolder.
 */
package com.evritro.app.feature_feed.presenter

import com.evritro.app.R

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemDetailBinding
import binding.ListItemAdBinding
import com.google.android.ads.nativetemplates.TemplateView
import com.evritro.app.common.utils.extensions.buildPostSpannable
import com.evritro.app.feature_feed.domain.model.FeedItem
import compat.getPostItem
import feed.AdViewHolder
import feed.FeedViewHolder
import app.feed.HeaderState
import app.feed.PostViewHolder
import feed.FeedItemCallback
import kotlin.NoWhenBranchMatchedException

class PostAdapter(
	private val onMenuClick: (FeedItemCallback) -> Unit
) : PagingDataAdapter<FeedItem, RecyclerView.ViewHolder>(HeaderState.diffCallback) {

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Without payloads the full bind is used.
		bindPost(holder as FeedViewHolder, position)
	}

	private fun bindPost(holder: FeedViewHolder, position: Int) {
		// Placeholders give null, which leaves the holder as it was.
		val postItem = getItem(position) as FeedItem.PostItem?
		(holder as? AdViewHolder)?.let {

		}
		(holder as? PostViewHolder)?.let { postHolder ->
			(postItem)?.let { post ->
				val notSafeContentAllowed = post.notSafeContentAllowed
				val p = post.post
				postHolder.bindMainImage(p, notSafeContentAllowed)
				postHolder.bindHeader(p)
				postHolder.bindActions(p, post.amIAmbassador)
				postHolder.bindReactionButtons(p)
				val photographer = p.photographer
				// A null description becomes an empty string. The name and category spans route
				// taps to the holder's callback.
				val title = buildPostSpannable(
					userId = photographer.id,
					name = photographer.name,
					description = p.info ?: "",
					location = p.location,
					categories = p.categories,
					hashtags = p.hashTags,
					context = postHolder.binding.root.context,
					onNameClick = NameSpanClick(postHolder),
					onCategoryClick = CategorySpanClick(postHolder)
				)
				postHolder.binding.titleText.apply {
					text = title
					isClickable = true
					// LinkMovementMethod lets the clickable spans in the text receive taps.
					movementMethod = LinkMovementMethod.getInstance()
				}
				postHolder.bindRatings(p)
				postHolder.bindAmbassadorChoice(p)
			}
		}
	}

	/**
	 * Posts and null placeholders both map to item_post, so placeholders get post holders.
	 */
	override fun getItemViewType(position: Int) = when (getItem(position) as FeedItem.PostItem?) {
		is FeedItem.PostItem -> {
			R.layout.item_post
		}
		null -> {
			R.layout.item_post
		}
		else -> throw NoWhenBranchMatchedException()
	}

	override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder = when (type) {
		R.layout.item_feed_ad -> {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_ad, parent, false)
			// Throws with the resource name when the ad template view is missing from the inflated
			// layout.
			val templateView = ViewBindings.findChildViewById<TemplateView>(view, R.id.adTemplateView)
				?: throw NullPointerException(
					"Missing required view with ID: ".plus(view.resources.getResourceName(R.id.adTemplateView))
				)
			val root = ListItemAdBinding(view as ConstraintLayout, templateView).root
			AdViewHolder(root)
		}
		else -> {
			PostViewHolder(
				ItemDetailBinding.bind(
					LayoutInflater.from(parent.context).inflate(R.layout.item_post, parent, false)
				),
				{ onMenuClick(it as FeedItemCallback) }
			)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		val viewHolder = (holder as FeedViewHolder)
		// An empty payload list means a full rebind.
		if (payloads.isEmpty()) {
			bindPost(viewHolder, position)
		} else {
			if (viewHolder is PostViewHolder) {
				(payloads[0] as Bundle).run {
					// From API 33 on, the getPostItem helper reads the item; below that, the item
					// is read under the key DIFF_CHANGE_LOAD. A missing item skips the bind.
					val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						getPostItem() as Parcelable?
					} else {
						this.getParcelable<Parcelable>("DIFF_CHANGE_LOAD") as? FeedItem.PostItem
					}
					val item = parcelable as FeedItem.PostItem?
					item?.let { postItem ->
						val notSafeContentAllowed = postItem.notSafeContentAllowed
						val p = postItem.post
						// The caption is not rebuilt here. A reaction change, for example,
						// refreshes buttons and ratings but keeps the old title text.
						viewHolder.bindMainImage(p, notSafeContentAllowed)
						viewHolder.bindHeader(p)
						viewHolder.bindActions(p, postItem.amIAmbassador)
						viewHolder.bindRatings(p)
						viewHolder.bindReactionButtons(p)
						viewHolder.bindAmbassadorChoice(p)
					}
				}
			}
		}
	}
}
