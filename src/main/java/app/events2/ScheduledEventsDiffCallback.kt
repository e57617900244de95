package app.events2

import androidx.recyclerview.widget.DiffUtil
import com.evritro.app.common.models.domain.StreamEvent

/** Rows are the same event when their ids match, and unchanged when the events are equal. */
object ScheduledEventsDiffCallback : DiffUtil.ItemCallback<StreamEvent>() {
    override fun areItemsTheSame(oldItem: StreamEvent, newItem: StreamEvent): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: StreamEvent, newItem: StreamEvent): Boolean =
        oldItem == newItem
}
