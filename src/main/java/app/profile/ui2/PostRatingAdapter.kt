/*
 * Shows paged posts as rating cards. Each card loads the post's preview photo behind a progress
 * spinner and shows up to six rating icons. onCreateViewHolder inflates the item layout and builds
 * ItemPostRatingBinding by hand, looking up each child view in turn. onBindViewHolder fills that
 * binding from the item at the given position. Items are compared through PostDiffCallback, and a
 * click hands the whole indexed item to onItemClick.
 */
package app.profile.ui2

import com.evritro.app.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBindings
import app.paging.IndexedData
import com.evritro.app.databinding.ItemPostRatingBinding
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_tops.domain.model.RatingType

class PostRatingAdapter(
    val onItemClick: (IndexedData<Post>) -> Unit
) : PagingDataAdapter<IndexedData<Post>, RatingViewHolder>(PostDiffCallback) {

    /**
     * Child views are checked in a fixed order, and the checks stop at the first one missing.
     * missingId always holds the id under check, so the exception names exactly that view. The
     * rating card is only checked for presence and is not passed to the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_post_rating, parent, false)
        // id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.iconRatingPlaceholder0
        val iconRatingPlaceholder0 = ViewBindings.findChildViewById<ImageView>(view, R.id.iconRatingPlaceholder0)
        if (iconRatingPlaceholder0 != null) {
            missingId = R.id.iconRatingPlaceholder1
            val iconRatingPlaceholder1 = ViewBindings.findChildViewById<ImageView>(view, R.id.iconRatingPlaceholder1)
            if (iconRatingPlaceholder1 != null) {
                missingId = R.id.iconRatingPlaceholder2
                val iconRatingPlaceholder2 = ViewBindings.findChildViewById<ImageView>(view, R.id.iconRatingPlaceholder2)
                if (iconRatingPlaceholder2 != null) {
                    missingId = R.id.iconRatingPlaceholder3
                    val iconRatingPlaceholder3 = ViewBindings.findChildViewById<ImageView>(view, R.id.iconRatingPlaceholder3)
                    if (iconRatingPlaceholder3 != null) {
                        missingId = R.id.iconRatingPlaceholder4
                        val iconRatingPlaceholder4 = ViewBindings.findChildViewById<ImageView>(view, R.id.iconRatingPlaceholder4)
                        if (iconRatingPlaceholder4 != null) {
                            missingId = R.id.iconRatingPlaceholder5
                            val iconRatingPlaceholder5 = ViewBindings.findChildViewById<ImageView>(view, R.id.iconRatingPlaceholder5)
                            if (iconRatingPlaceholder5 != null) {
                                missingId = R.id.ratingCard
                                if (ViewBindings.findChildViewById<CardView>(view, R.id.ratingCard) != null) {
                                    missingId = R.id.mainIv
                                    val mainIv = ViewBindings.findChildViewById<ImageView>(view, R.id.mainIv)
                                    if (mainIv != null) {
                                        missingId = R.id.progressBar
                                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                        if (progressBar != null) {
                                            // This cast requires the inflated root to be a
                                            // ConstraintLayout. Any other root throws
                                            // ClassCastException here instead of the missing-view
                                            // error.
                                            val layout = view as ConstraintLayout
                                            val binding = ItemPostRatingBinding(
                                                layout,
                                                iconRatingPlaceholder0,
                                                iconRatingPlaceholder1,
                                                iconRatingPlaceholder2,
                                                iconRatingPlaceholder3,
                                                iconRatingPlaceholder4,
                                                iconRatingPlaceholder5,
                                                mainIv,
                                                progressBar
                                            )
                                            return RatingViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if every view but the
        // progress bar was found, missingId is R.id.progressBar and its full resource name goes
        // into the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        // getItem can return null for a paging placeholder. The holder is then left untouched and
        // keeps whatever it last showed.
        val indexedPost = getItem(position) ?: return
        // A loaded item whose data is null is skipped the same way, with no icons cleared and no
        // click listener reset.
        val post = indexedPost.data ?: return
        holder.binding.apply {
            // Coil.imageLoader returns the loader shared across the app, so the memory and disk
            // cache policies below apply to that shared cache.
            val imageLoader = Coil.imageLoader(mainIv.context)
            val request = ImageRequest.Builder(mainIv.context)
            request.data(post.previewPhotoUrl)
            request.target(mainIv)
            request.memoryCachePolicy(CachePolicy.ENABLED)
            request.diskCachePolicy(CachePolicy.ENABLED)
            request.scale(Scale.FILL)
            // The spinner appears when the request starts. It is hidden on error as well as on
            // success, so a failed load does not leave it spinning.
            request.listener(
                onStart = { progressBar.visibility = View.VISIBLE },
                onError = { _, _ -> progressBar.visibility = View.GONE },
                onSuccess = { _, _ -> progressBar.visibility = View.GONE }
            )
            // The crossfade lasts 200 milliseconds.
            request.crossfade(200)
            imageLoader.enqueue(request.build())
            // The listener is set again on every bind, so a recycled holder reports its current
            // item and not an earlier one.
            root.setOnClickListener { onItemClick(indexedPost) }
            // Only entries 0 to 5 get an icon, and entries from index 6 on are dropped.
            // Placeholder slots past the list's end are cleared here.
            listOf(
                iconRatingPlaceholder0, iconRatingPlaceholder1, iconRatingPlaceholder2,
                iconRatingPlaceholder3, iconRatingPlaceholder4, iconRatingPlaceholder5
            ).drop(post.topRatingList.size).forEach { it.setImageDrawable(null) }
            // After take(6) every index is 0 to 5, so each one matches a branch below. For
            // example, a list of 3 sets slots 0 to 2 while the drop above cleared slots 3 to 5.
            // Each element is cast to RatingType, so an element of any other type throws
            // ClassCastException.
            post.topRatingList.take(6).forEachIndexed { index, value ->
                val type = value as RatingType
                when (index) {
                    0 -> {
                        RatingViewHolder.setRatingIcon(iconRatingPlaceholder0, type)
                    }
                    1 -> {
                        RatingViewHolder.setRatingIcon(iconRatingPlaceholder1, type)
                    }
                    2 -> {
                        RatingViewHolder.setRatingIcon(iconRatingPlaceholder2, type)
                    }
                    3 -> {
                        RatingViewHolder.setRatingIcon(iconRatingPlaceholder3, type)
                    }
                    4 -> {
                        RatingViewHolder.setRatingIcon(iconRatingPlaceholder4, type)
                    }
                    5 -> {
                        RatingViewHolder.setRatingIcon(iconRatingPlaceholder5, type)
                    }
                }
            }
        }
    }
}
