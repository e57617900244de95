package app.profile.ui2

import a.a_2
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.q_2
import androidx.recyclerview.widget.j_2
import app.paging.IndexedData
import app.ui.binding.MediaControlsBinding
import coil.request.CachePolicy
import coil.size.Scale
import com.google.android.play.core.appupdate.f_2
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_tops.domain.model.RatingType
import p1.h

class PostRatingAdapter(
    val onItemClick: (IndexedData<Post>) -> Unit
) : q_2<IndexedData<Post>, RatingViewHolder>(PostDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val view = j_2.j(parent, 2131558581, parent, false)
        // id of the child view that is looked up next, reported if it is missing
        var missingId = 2131362330
        val iconRatingPlaceholder0 = a_2.e(2131362330, view) as ImageView?
        if (iconRatingPlaceholder0 != null) {
            missingId = 2131362331
            val iconRatingPlaceholder1 = a_2.e(2131362331, view) as ImageView?
            if (iconRatingPlaceholder1 != null) {
                missingId = 2131362332
                val iconRatingPlaceholder2 = a_2.e(2131362332, view) as ImageView?
                if (iconRatingPlaceholder2 != null) {
                    missingId = 2131362333
                    val iconRatingPlaceholder3 = a_2.e(2131362333, view) as ImageView?
                    if (iconRatingPlaceholder3 != null) {
                        missingId = 2131362334
                        val iconRatingPlaceholder4 = a_2.e(2131362334, view) as ImageView?
                        if (iconRatingPlaceholder4 != null) {
                            missingId = 2131362335
                            val iconRatingPlaceholder5 = a_2.e(2131362335, view) as ImageView?
                            if (iconRatingPlaceholder5 != null) {
                                missingId = 2131362344
                                if (a_2.e(2131362344, view) as CardView? != null) {
                                    missingId = 2131362411
                                    val mainIv = a_2.e(2131362411, view) as ImageView?
                                    if (mainIv != null) {
                                        missingId = 2131362652
                                        val progressBar = a_2.e(2131362652, view) as ProgressBar?
                                        if (progressBar != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this throws ClassCastException.
                                            val layout = view as ConstraintLayout
                                            val binding = MediaControlsBinding(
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
        // Reached only when a lookup returned null. missingId then holds the first absent view's
        // id, which is reported by resource name.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * If the item or its data is null, binding is skipped, so a recycled holder keeps the image,
     * click handler and icons from its last post.
     */
    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val indexedPost = getItem(position) ?: return
        val post = indexedPost.data ?: return
        holder.binding.apply {
            val imageLoader = f1.a_2.a(mainIv.context)
            val request = h(mainIv.context)
            request.c = post.previewPhotoUrl
            request.c(mainIv)
            request.v = CachePolicy.ENABLED
            request.u = CachePolicy.ENABLED
            request.L = Scale.FILL
            request.e = f_2(this, this, this, 26)
            request.b(200)
            imageLoader.b(request.a())
            // The whole IndexedData is passed, so the callback also receives the item's index, not
            // just the post.
            root.setOnClickListener { onItemClick(indexedPost) }
            // Only entries 0 to 5 get an icon, and entries from index 6 on are dropped.
            // Placeholder slots past the list's end are not reset here.
            kotlin.collections.b_2.f0(post.topRatingList).forEachIndexed { index, value ->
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
