package app.ui.holders

import androidx.recyclerview.widget.DiffUtil
import com.evritro.app.common.models.domain.StreamEvent

object DiffUtilItemCallbackFactory {

    /** Stream events are the same event by id, and unchanged when they are equal. */
    val streamEventDiffCallback = object : DiffUtil.ItemCallback<StreamEvent>() {
        override fun areItemsTheSame(oldItem: StreamEvent, newItem: StreamEvent): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: StreamEvent, newItem: StreamEvent): Boolean = oldItem == newItem
    }
}
