/*
 * Shows a list of event promoters as avatar cells: each row inflates the profile photo layout,
 * loads the promoter's avatar into it and reports taps to the constructor's listener. The diff
 * callback decides which rows change when a new list is submitted.
 */
package app.livestream.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentCardBinding
import com.evritro.app.R
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.utils.extensions.loadImage

/** The stream page's row of promoter avatars (the promoter mode of StreamListAdapter); a tap hands the promoter to listener. */
class PromotersAdapter(
    val listener: (EventPromoter) -> Unit
) : ListAdapter<Any, PromotersAdapter.PromoterViewHolder>(StreamItemDiffCallback.promoterCallback) {

    class PromoterViewHolder(val binding: ContentCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoterViewHolder {
        /**
         * Inflated with attachToRoot false because RecyclerView attaches the row itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_profile_photo, parent, false)
        return PromoterViewHolder(ContentCardBinding.bind(view))
    }

    override fun onBindViewHolder(holder: PromoterViewHolder, position: Int) {
        // Items are typed Any, so an item of another type at this position throws
        // ClassCastException.
        val promoter = getItem(position) as EventPromoter
        (holder.binding.subtitle as ImageView).loadImage(promoter.user.avatar)
        holder.binding.root.setOnClickListener { listener(promoter) }
    }
}
