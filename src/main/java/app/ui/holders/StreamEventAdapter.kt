/*
 * Shows paged stream events as cards. onCreateViewHolder inflates the item layout and fails fast
 * when a required child is missing, and onBindViewHolder fills that binding from the event at the
 * position. Items are compared through a shared diff callback. The cover image loads
 * asynchronously with a progress bar until it finishes, and the price text goes through the
 * formatter passed in.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemStreamEventBinding
import app.misc.MiscUtils
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.evritro.app.R
import com.evritro.app.common.models.domain.StreamEvent

class StreamEventAdapter(
    val ratingFormatter: (Number) -> String?,
    val itemClickHandler: (StreamEvent) -> Unit
) :
    PagingDataAdapter<StreamEvent, RecyclerView.ViewHolder>(DiffUtilItemCallbackFactory.streamEventDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stream_event, parent, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val backgroundView = requireChild(R.id.eventBackground)
        val eventDate = requireChild(R.id.eventDate) as TextView
        val eventDescription = requireChild(R.id.descriptionText) as TextView
        val price = requireChild(R.id.eventPrice) as TextView
        val progressBar = requireChild(R.id.progressBar) as ProgressBar
        val cover = requireChild(R.id.eventCover) as ImageView
        val eventTitle = requireChild(R.id.secondaryText) as TextView
        requireChild(R.id.eventCard) as CardView

        return ItemViewHolder(
            this, ItemStreamEventBinding(
                view as ConstraintLayout,
                backgroundView,
                eventDate,
                eventDescription,
                price,
                progressBar,
                cover,
                eventTitle
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        // getItem can return null for placeholders; such a holder keeps whatever it showed before.
        val item: StreamEvent? = getItem(position) as StreamEvent?
        if (item != null) {
            val binding = itemHolder.binding
            val adapter = itemHolder.parent
            with(binding) {
                // The listener is replaced on every bind so it refers to the current item, not one
                // from an earlier recycled position.
                root.setOnClickListener { adapter.itemClickHandler(item) }

                // load image
                val imageLoader = Coil.imageLoader(cover.context)
                val request = ImageRequest.Builder(cover.context).apply {
                    data(item.wallpaper)
                    target(cover)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    scale(Scale.FILL)
                    // The progress bar appears when loading starts and hides on either success or
                    // error.
                    listener(
                        onStart = { progressBar.visibility = View.VISIBLE },
                        onError = { _, _ -> progressBar.visibility = View.GONE },
                        onSuccess = { _, _ -> progressBar.visibility = View.GONE }
                    )
                    crossfade(200)
                }.build()

                imageLoader.enqueue(request)

                // finished event
                if (item.status == StreamEvent.StreamStatus.FINISHED) {
                    // Alpha is set in both branches because recycled views keep their last value.
                    cover.alpha = 0.65f
                } else {
                    cover.alpha = 1f
                }

                eventTitle.text = item.title
                eventDate.text = MiscUtils.formatDateTime(
                    item.willStartAt,
                    item.duration
                )
                eventDescription.text = item.description
                // A null price shows the free string. A price the formatter returns null for shows
                // its float form, for example 5 becomes 5.0.
                price.text = item.price?.run {
                    adapter.ratingFormatter(this) ?: this.toFloat().toString()
                } ?: root.context.getString(R.string.free)
            }
        }
    }
}
