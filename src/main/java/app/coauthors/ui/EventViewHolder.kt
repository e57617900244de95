package app.coauthors.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MaterialCardItemBinding

/** One event card of the model-release event search. */
class EventViewHolder(
    val adapter: EventListAdapter,
    val binding: MaterialCardItemBinding,
) : RecyclerView.ViewHolder(binding.root)
