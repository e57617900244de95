/*
 * Shows the tops feed from paged items of three kinds: getItemViewType picks a view type,
 * onCreateViewHolder builds each view in code and onBindViewHolder fills it. Top photos and random
 * posts share one square photo cell, while the ambassadors' choice becomes a horizontal list with
 * its own adapter. Cells are recycled, so each bind resets the cover, label and click listener it
 * touches.
 */
package com.evritro.app.feature_tops.presenter

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tops.ui.AmbassadorChoicePhotoClick
import app.tops.ui.RandomPhotoClick
import app.tops.ui.RatingPhotoClick
import app.tops.ui.ViewEvent
import com.evritro.app.R
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.feature_tops.presenter.model.TopsListItem
import items.AmbassadorsChoiceItem
import items.PostListItem
import items.TopPhotoItem

/**
 * The tops grid: the top photos of each rating first, then the random posts with the ambassadors'
 * choice row among them. A tap on a photo goes to onClick as the feed to open.
 */
class TopsListAdapter(
    private val onClick: (ViewEvent) -> Unit
) : PagingDataAdapter<TopsListItem, RecyclerView.ViewHolder>(TopsDiffCallback) {

    /**
     * peek reads the item without making the pager load more, and a placeholder (null) falls
     * through to POST.
     */
    override fun getItemViewType(position: Int): Int = when (peek(position)) {
        is TopPhotoItem -> TOP_PHOTO
        is AmbassadorsChoiceItem -> AMBASSADORS_CHOICE
        else -> POST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The row is a bare RecyclerView used as the holder's view, a third of the screen
            // width tall and scrolling sideways.
            AMBASSADORS_CHOICE -> AmbassadorsRowHolder(RecyclerView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight(parent))
                layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            })
            else -> PhotoHolder(SquareFrame(parent))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem, unlike peek, tells the pager this position was reached so further pages can
        // load.
        when (val item = getItem(position)) {
            is TopPhotoItem -> (holder as PhotoHolder).bind(item.idRemote, item.isNSFW && !item.addBlurFilter) {
                onClick(RatingPhotoClick(item.ratingType))
            }
            // isSelected carries the setting.
            is PostListItem -> (holder as PhotoHolder).bind(item.contentPhotoRes, item.isNotSafeContent && !item.isSelected) {
                onClick(RandomPhotoClick(item.index, item.idRemote))
            }
            is AmbassadorsChoiceItem -> (holder as AmbassadorsRowHolder).bind(item)
            else -> Unit
        }
    }

    /**
     * Uses the display width, not the parent's; a 1080-pixel-wide screen gives 360.
     */
    private fun rowHeight(parent: ViewGroup) = parent.resources.displayMetrics.widthPixels / 3

    /** A square photo; content that is not safe is covered in black until the setting allows it. */
    private class SquareFrame(parent: ViewGroup) : FrameLayout(parent.context) {
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        val cover = View(context).apply {
            background = ColorDrawable(-16777216)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        val morePhotos = TextView(context).apply {
            setText(R.string.more_photos)
            gravity = Gravity.CENTER
            visibility = View.GONE
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        /**
         * Children are added image, cover, label, so each later one is drawn over the ones before
         * it.
         */
        init {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(image)
            addView(cover)
            addView(morePhotos)
        }

        /**
         * The width spec is also passed as the height spec, so the frame is measured as tall as it
         * is wide whatever height it was given.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    private class PhotoHolder(val frame: SquareFrame) : RecyclerView.ViewHolder(frame) {
        /**
         * The click listener replaces the one set for the previous item, so a recycled cell never
         * reports the old item.
         */
        fun bind(url: String?, hidden: Boolean, click: () -> Unit) {
            frame.image.loadImage(url)
            frame.cover.visibility = if (hidden) View.VISIBLE else View.GONE
            frame.setOnClickListener { click() }
        }
    }

    private inner class AmbassadorsRowHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list) {
        fun bind(item: AmbassadorsChoiceItem) {
            // A new adapter is made on each bind, so the row shows exactly the bound item's posts.
            list.adapter = AmbassadorsRowAdapter(item)
        }
    }

    /** The posts the ambassadors chose, side by side; a tap opens the ambassadors' feed there. */
    private inner class AmbassadorsRowAdapter(val item: AmbassadorsChoiceItem) : RecyclerView.Adapter<PhotoHolder>() {
        override fun getItemCount(): Int = item.posts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoHolder(SquareFrame(parent).apply {
            // The width is rowHeight, equal to the row's height, and the square measure makes the
            // height match, so each card is 360 by 360 on a 1080-pixel-wide screen.
            layoutParams = RecyclerView.LayoutParams(rowHeight(parent), ViewGroup.LayoutParams.MATCH_PARENT)
        })

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            val post: Post = item.posts[position]
            // The last card shows the "more photos" label instead of the not-safe cover.
            val isLast = position == item.posts.lastIndex
            // With three posts, positions 0 and 1 may be covered and position 2 never is; an empty
            // list binds nothing, as getItemCount is 0.
            holder.bind(post.previewPhotoUrl, !isLast && post.notSafeContent && !item.notSafeContentAllowed) {
                onClick(AmbassadorChoicePhotoClick(position, post.id))
            }
            holder.frame.morePhotos.visibility = if (isLast) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val TOP_PHOTO = 0
        const val POST = 1
        const val AMBASSADORS_CHOICE = 2
    }
}

/** Top photos are the same by URL and rating, posts by id, and there is one ambassadors' row. */
object TopsDiffCallback : DiffUtil.ItemCallback<TopsListItem>() {
    /**
     * Items of different kinds are never the same, and any two ambassadors' rows are, so the row
     * is updated in place rather than replaced.
     */
    override fun areItemsTheSame(oldItem: TopsListItem, newItem: TopsListItem): Boolean = when {
        oldItem is TopPhotoItem && newItem is TopPhotoItem ->
            oldItem.idRemote == newItem.idRemote && oldItem.ratingType == newItem.ratingType
        oldItem is PostListItem && newItem is PostListItem -> oldItem.idRemote == newItem.idRemote
        else -> oldItem is AmbassadorsChoiceItem && newItem is AmbassadorsChoiceItem
    }

    /**
     * Same items whose equals differs are rebound, which for the row creates a new inner adapter.
     */
    override fun areContentsTheSame(oldItem: TopsListItem, newItem: TopsListItem): Boolean = oldItem == newItem
}
