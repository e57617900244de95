package app.events2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EventListItemBinding

/** One scheduled-event row; [owner] is the adapter that bound it. */
class ScheduledEventViewHolder(
    val owner: ScheduledEventsAdapter,
    val binding: EventListItemBinding,
) : RecyclerView.ViewHolder(binding.root)
