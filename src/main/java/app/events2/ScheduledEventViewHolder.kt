package app.events2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EventListItemBinding

/** One scheduled-event row; [owner] is the adapter that bound it. */
class ScheduledEventViewHolder(
    val owner: ScheduledEventsAdapter,
    val binding: EventListItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The row's layout is shared with the comment rows, whose parts have no use here; its own parts start hidden for them.
        listOf(binding.titleTv, binding.promoterCard.root, binding.promotersTv, binding.dateTv, binding.descriptionTv,
            binding.priceTv).forEach { it.visibility = View.VISIBLE }
        listOf(binding.contentCard.root, binding.username, binding.date, binding.text, binding.likeIcon.parent as View,
            binding.likeCountTv, binding.replyButton, binding.showRepliesTv).forEach { it.visibility = View.GONE }
    }
}
