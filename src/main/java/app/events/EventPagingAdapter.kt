/*
 * Pages DocumentModel items into rows. onCreateViewHolder builds each row's binding by hand and
 * checks every required child view before creating the EventViewHolder. onBindViewHolder fills a
 * row from two sources: the item at that position supplies the names, and the adapter's fixed
 * streamEvent supplies title, promoters text and image. Those three are therefore the same on
 * every row. Clicking a row passes its item to onItemClick.
 */
package app.events

import com.evritro.app.R

import android.content.Context
import com.evritro.app.common.models.domain.toPromotersText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import app.events.ui.DocumentCardBinding as CardItemBinding
import com.evritro.app.common.models.domain.EventPromoters
import com.evritro.app.common.models.domain.StreamEvent
import documents.DocumentModel
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import viewbinding.ViewBindings

internal class EventPagingAdapter constructor(
    val streamEvent: StreamEvent,
    val onItemClick: (DocumentModel) -> Unit

) : PagingDataAdapter<DocumentModel, EventViewHolder>(EventDiffCallback.diffCallback) {

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // getItem can return null for a placeholder; the name labels then get null text, and
        // clicks do nothing.
        val event = getItem(position)
        with(holder.binding) {
            val adapter = holder.adapter
            val promoters: EventPromoters = adapter.streamEvent.promoters
            val root: View = share as ConstraintLayout
            val context: Context = root.context
            pageCount.text = promoters.toPromotersText(context)
            val currentEvent = adapter.streamEvent
            eventTitle.text = currentEvent.title
            userName.text = event?.author?.name
            // Each bind queues a new request that loads the event wallpaper into iconIv.
            val imgLoader = ImageLoaderProvider.get(iconIv.context)
            val request = ImageRequestBuilder(iconIv.context)
            request.data = currentEvent.wallpaper
            request.target(iconIv)
            imgLoader.enqueue(request.build())
            streamTitle.text = event?.coAuthor?.name
            // The listener is replaced on every bind, so a recycled row reports its current item.
            root.setOnClickListener { event?.let(adapter.onItemClick) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_event_document, parent, false)
        // id of the first required child view that could not be found
        var missingId = R.id.firstLabel
        val textView1 = ViewBindings.findChildViewById<TextView>(R.id.firstLabel, itemView)
        if (textView1 != null) {
            // missingId moves ahead before each lookup, so a failure names the first absent view;
            // if iconView is missing, the message names R.id.iconView.
            missingId = R.id.iconCard
            // iconCard and secondIcon are only checked for presence and are not passed to the
            // binding.
            if (ViewBindings.findChildViewById<CardView>(R.id.iconCard, itemView) != null) {
                missingId = R.id.iconView
                val iconView = ViewBindings.findChildViewById<ImageView>(R.id.iconView, itemView)
                if (iconView != null) {
                    missingId = R.id.secondIcon
                    if (ViewBindings.findChildViewById<ImageView>(R.id.secondIcon, itemView) != null) {
                        missingId = R.id.secondLabel
                        val textView2 = ViewBindings.findChildViewById<TextView>(R.id.secondLabel, itemView)
                        if (textView2 != null) {
                            missingId = R.id.nameText
                            val textView3 = ViewBindings.findChildViewById<TextView>(R.id.nameText, itemView)
                            if (textView3 != null) {
                                missingId = R.id.thirdLabel
                                val textView4 = ViewBindings.findChildViewById<TextView>(R.id.thirdLabel, itemView)
                                if (textView4 != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    val layout = itemView as ConstraintLayout
                                    val binding = CardItemBinding(layout, textView1, iconView, textView2, textView3, textView4)
                                    return EventViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(itemView.resources.getResourceName(missingId))
        )
    }
}
