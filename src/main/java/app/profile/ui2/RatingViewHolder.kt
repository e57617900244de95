package app.profile.ui2

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.R
import com.evritro.app.databinding.ItemPostRatingBinding
import com.evritro.app.feature_tops.domain.model.RatingType

/**
 * One profile gallery cell: the post's preview and up to six icons of the top lists it is in.
 */
class RatingViewHolder(
    val adapter: PostRatingAdapter,
    val binding: ItemPostRatingBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Shows the icon of the rating; NONE (a rating this version does not know) hides the slot.
         */
        @JvmStatic
        fun setRatingIcon(view: ImageView, type: RatingType) {
            val iconRes = when (type) {
                RatingType.TOP_BY_DAY -> R.drawable.ic_top_by_day
                RatingType.TOP_10 -> R.drawable.ic_top_10
                RatingType.TOP_100 -> R.drawable.ic_top_100
                RatingType.MOST_ARTISTIC -> R.drawable.ic_most_artistic
                RatingType.MOST_INSPIRATIONAL -> R.drawable.ic_inspirational
                RatingType.MOST_ORIGINAL -> R.drawable.ic_original
                RatingType.NONE -> null
            }
            if (iconRes == null) {
                view.setImageDrawable(null)
            } else {
                view.setImageResource(iconRes)
            }
        }
    }
}
