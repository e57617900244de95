/*
 * RecyclerView holder for a photo card that loads the image with Coil and may cover it with a
 * black label. bindPhoto enqueues an asynchronous request with memory and disk caching, fill
 * scaling and a 200 ms crossfade. The request carries a ProgressBarListener that toggles the
 * card's progress bar. The label's visibility and background are set in the same call, whatever
 * the outcome of the image load.
 */
package app.tops.ui

import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.databinding.CardItemBinding
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.evritro.app.feature_tops.presenter.TopsPresenter

/**
 * One photo cell of a tops list.
 */
class TopsPhotoViewHolder(
    val presenter: TopsPresenter,
    val binding: CardItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    // Opaque black cover for content that is not safe.
    val notSafeDrawable = ColorDrawable(-16777216)

    /**
     * Works on the item passed in, not on the holder's own binding, so callers must pass the
     * binding of the cell being shown.
     */
    fun bindPhoto(
        item: CardItemBinding,
        imageUrl: String,
        areAdultsDisabled: Boolean,
        isAuthorOlderEighteen: Boolean
    ) {
        item.mainIv.apply {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).apply {
                data(imageUrl)
                target(item.mainIv)
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                scale(Scale.FILL)
                // The same item serves as all three bindings, so one bar shows on start and hides
                // on success or error. Passing 1 as kind selects the same view as 0.
                listener(
                    ProgressBarListener(
                        item,
                        item,
                        item,
                        1
                    )
                )
                crossfade(200)
            }.build()
            // enqueue returns at once, and the image reaches mainIv later.
            imageLoader.enqueue(request)
        }
        item.notSafeContentTv.apply {
            // The cover is shown only when areAdultsDisabled is true and isAuthorOlderEighteen is
            // false. Any other pair hides it.
            if (areAdultsDisabled && !isAuthorOlderEighteen) {
                isVisible = true
                background = notSafeDrawable
            } else {
                // The background is also cleared because a recycled view may still hold the cover
                // from an earlier cell.
                isVisible = false
                background = null
            }
        }
    }
}
