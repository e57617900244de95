package app.tops.ui

import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.x0_2
import app.ui.binding.CardItemBinding
import coil.request.CachePolicy
import coil.size.Scale
import com.evritro.app.feature_tops.presenter.TopsPresenter

/**
 * Throws ClassCastException if binding.inputField is not a ConstraintLayout.
 */
class TopsPhotoViewHolder(
    val presenter: TopsPresenter,
    val binding: CardItemBinding
) : x0_2(binding.inputField as ConstraintLayout) {
    // Opaque black cover for content that is not safe.
    val notSafeDrawable = ColorDrawable(-16777216)

    /**
     * Binds into `item`, not into this holder's `binding`.
     */
    fun bindPhoto(
        item: CardItemBinding,
        imageUrl: String,
        areAdultsDisabled: Boolean,
        isAuthorOlderEighteen: Boolean
    ) {
        item.mainIv.apply {
            val imageLoader = f1.a_2.a(context)
            val request = p1.h(context).apply {
                this.c = imageUrl
                this.c(item.mainIv)
                u = CachePolicy.ENABLED
                v = CachePolicy.ENABLED
                L = Scale.FILL
                // The same item is passed three times, so every callback acts on item's one
                // progressBar.
                e =
                    ProgressBarListener(
                        item,
                        item,
                        item,
                        1
                    )
                b(200)
            }.a()
            imageLoader.b(request)
        }
        // Both branches set visibility and background, so a reused binding never keeps the
        // previous item's cover.
        item.notSafeContentTv.apply {
            if (areAdultsDisabled && !isAuthorOlderEighteen) {
                isVisible = true
                background = notSafeDrawable
            } else {
                isVisible = false
                background = null
            }
        }
    }
}
