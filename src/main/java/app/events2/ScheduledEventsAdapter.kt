/*
 * Binds paged StreamEvent items into event list rows, and the paging library diffs pages through
 * ScheduledEventsDiffCallback. Each row shows the wallpaper, title, promoters, schedule,
 * description and price. A tap hands the event to the handler given to the constructor, and the
 * price text comes from the caller's countFormatter.
 */
package app.events2

import android.view.LayoutInflater
import app.ui.binding.EventListItemBinding
import app.misc.MiscUtils
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import coil.load
import coil.request.CachePolicy
import coil.size.Scale
import com.evritro.app.R
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.toPromotersText
import com.evritro.app.common.utils.extensions.loadImage

class ScheduledEventsAdapter(
    private val countFormatter: (Float) -> String?,
    private val eventClickHandler: (StreamEvent) -> Unit
) : PagingDataAdapter<StreamEvent, ScheduledEventViewHolder>(ScheduledEventsDiffCallback) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScheduledEventViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.event_list_item, parent, false)
        val binding = EventListItemBinding.bind(view)

        return ScheduledEventViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ScheduledEventViewHolder, position: Int) {
        // Paged items can be null placeholders, and those rows are skipped, keeping whatever the
        // recycled view showed before.
        val model = getItem(position) ?: return
        val binding = holder.binding
        val owner = holder.owner

        // The listener is set again on every bind, so a recycled row reports its current event and
        // not an earlier one.
        binding.root.setOnClickListener { owner.eventClickHandler.invoke(model) }

        binding.streamWallpaperIV.apply {
            load(model.wallpaper) {
                crossfade(200)
                this.memoryCachePolicy(CachePolicy.ENABLED)
                this.diskCachePolicy(CachePolicy.ENABLED)
                this.scale(Scale.FILL)
                // Progress indicator follows the wallpaper request
                this.listener(
                    onStart = { binding.progressBar.visibility = View.VISIBLE },
                    onCancel = { binding.progressBar.visibility = View.GONE },
                    onError = { _, _ -> binding.progressBar.visibility = View.GONE },
                    onSuccess = { _, _ -> binding.progressBar.visibility = View.GONE }
                )
            }

            // Finished events are dimmed to 65% opacity, and any other status restores full
            // opacity, which a recycled view needs.
            alpha = if (model.status == StreamEvent.StreamStatus.FINISHED) 0.65f else 1f
        }
        binding.titleTv.text = model.title

        binding.promotersTv.text = model.promoters.toPromotersText(binding.root.context)
        binding.promoterCard.profilePhotoIv.loadImage(model.promoters.owner?.user?.avatar)

        binding.dateTv.text = MiscUtils.formatDateTime(model.willStartAt, model.duration)
        binding.descriptionTv.text = model.description

        // A null price shows the free label. Otherwise the formatter's text is used, falling back
        // to the plain float text: for 12.5, a null from the formatter gives "12.5".
        binding.priceTv.text = model.price
            ?.let {
                owner.countFormatter.invoke(it) as String?
                    ?: it.toFloat().toString()
            }
            ?: binding.root.context.getString(R.string.free)
    }
}
