/*
 * Shows paged StreamEvent items as cards and reports a tapped event through onItemClick.
 * onCreateViewHolder inflates the card layout, resolves its required child views into a
 * MaterialCardItemBinding, and wraps that binding with this adapter in an EventViewHolder.
 * onBindViewHolder then fills the title, the promoters subtitle and the wallpaper image for each
 * position. The click reaches the callback through the holder's adapter reference.
 */
package app.coauthors.ui

import com.evritro.app.R

import com.evritro.app.common.models.domain.toPromotersText
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBindings
import app.diff.PhotoDiffCallback
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.MaterialCardItemBinding
import coil.load
import com.evritro.app.common.models.domain.StreamEvent

class EventListAdapter(
    val onItemClick: (StreamEvent) -> Unit
) : PagingDataAdapter<StreamEvent, EventViewHolder>(@Suppress("UNCHECKED_CAST") (PhotoDiffCallback(14) as DiffUtil.ItemCallback<StreamEvent>)) {


    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // getItem can return null for a placeholder while pages load. In that case both texts fall
        // back to empty strings and a tap on the card does nothing.
        val item = getItem(position)
        holder.binding.apply {
            subtitleView.text = item?.promoters?.let { it.toPromotersText(rootCard.context) } ?: ""
            titleView.text = item?.title ?: ""
            imageView.load(item?.wallpaper)
            rootCard.setOnClickListener { if (item != null) holder.adapter.onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_card, parent, false)
        // Each required child is looked up in turn; missingId holds the one reported if a lookup fails
        var missingId = R.id.firstLabel
        val firstLabel = ViewBindings.findChildViewById<TextView>(view, R.id.firstLabel)
        if (firstLabel != null) {
            missingId = R.id.iconCard
            if ((ViewBindings.findChildViewById<CardView>(view, R.id.iconCard)) != null) {
                missingId = R.id.iconView
                val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconView)
                if (iconView != null) {
                    missingId = R.id.nameText
                    val secondLabel = ViewBindings.findChildViewById<TextView>(view, R.id.nameText)
                    if (secondLabel != null) {
                        // The binding is built only after all four lookups succeed, and the
                        // inflated root must be a ConstraintLayout. If any lookup returns null,
                        // control falls through to the throw, which names the resource held in
                        // missingId at that point.
                        val binding = MaterialCardItemBinding(view as ConstraintLayout, firstLabel, iconView, secondLabel)
                        return EventViewHolder(this, binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
