package app.ui.holders

import a.a_2
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.q_2
import androidx.recyclerview.widget.j_2
import androidx.recyclerview.widget.x0_2
import app.core.Multiplexer
import app.presenter.handlers.ChoiceClickListener
import app.ui.binding.ItemStreamEventBinding
import app.util2.MiscUtils
import coil.request.CachePolicy
import coil.size.Scale
import com.evritro.app.R
import com.evritro.app.common.models.domain.StreamEvent
import p1.h

/**
 * Paged list adapter; ratingFormatter may return null, which falls back to the price's plain float
 * text.
 */
class StreamEventAdapter(
    val ratingFormatter: (Number) -> String?,
    val itemClickHandler: (StreamEvent) -> Unit
) :
    q_2(DiffUtilItemCallbackFactory.streamEventDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): x0_2 {
        val view = j_2.j(parent, 2131558583, parent, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun requireChild(id: Int): View = a_2.e(id, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Each lookup throws NullPointerException naming the missing resource, so a layout
        // mismatch fails when the holder is created, not when it is bound.
        val backgroundView = requireChild(2131361940)
        val eventDate = requireChild(2131362100) as TextView
        val eventDescription = requireChild(2131362113) as TextView
        val price = requireChild(2131362638) as TextView
        val progressBar = requireChild(2131362652) as ProgressBar
        val cover = requireChild(2131362805) as ImageView
        val eventTitle = requireChild(2131362880) as TextView
        // Looked up only so it fails early when absent; the binding does not take this view.
        requireChild(2131362982) as CardView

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

    override fun onBindViewHolder(holder: x0_2, position: Int) {
        val itemHolder = holder as ItemViewHolder
        // Paged items can be null placeholders; then nothing is bound and the views keep their
        // earlier content.
        val item: StreamEvent? = getItem(position) as StreamEvent?
        if (item != null) {
            val binding = itemHolder.binding
            val adapter = itemHolder.adapter
            with(binding) {
                // A new listener is set on every bind, replacing the one left by the holder's
                // previous item.
                root.setOnClickListener(
                    ChoiceClickListener(
                        18,
                        adapter,
                        item
                    )
                )

                // load image
                val imageLoader = f1.a_2.a(cover.context)
                val request = h(cover.context).apply {
                    this.c = item.getWallpaper()
                    this.c(cover)
                    v = CachePolicy.ENABLED
                    u = CachePolicy.ENABLED
                    L = Scale.FILL
                    e = Multiplexer(binding, binding, binding, 26)
                    b(200)
                }.a()

                imageLoader.b(request)

                // finished event
                if (item.getStatus() == StreamEvent.StreamStatus.FINISHED) {
                    // Finished events show the cover at 65% opacity.
                    cover.alpha = 0.65f
                }

                eventTitle.text = item.getTitle()
                eventDate.text = MiscUtils.formatDateTime(
                    item.getWillStartAt(),
                    item.getDuration()
                )
                eventDescription.text = item.getDescription()
                // No price shows the localized "free" text; a formatter returning null makes 5
                // pass on as "5.0".
                price.text = item.getPrice()?.run {
                    adapter.ratingFormatter(this) ?: kotlin.text.a_2.b(this.toFloat().toString())
                } ?: root.context.getString(R.string.free)
            }
        }
    }
}
