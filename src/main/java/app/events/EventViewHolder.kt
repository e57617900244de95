package app.events

import androidx.recyclerview.widget.RecyclerView
import app.events.ui.DocumentCardBinding

/** One document card of the model-release documents list. */
internal class EventViewHolder(
    val adapter: EventPagingAdapter,
    val binding: DocumentCardBinding,
) : RecyclerView.ViewHolder(binding.share)
