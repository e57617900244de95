/*
 * Holds a stream card binding together with its adapter, and shows a red or black border on the
 * card according to the participant's invite state.
 */
package app.stream.participants

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.databinding.StreamCardBinding
import com.evritro.app.common.utils.extensions.setVisibleIf

class ParticipantViewHolder(
    val adapter: ParticipantsAdapter,
    val binding: StreamCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * A null state hides both borders, an accepted invite shows only the black border, and a
         * pending invite shows only the red one; every branch sets both borders, so a recycled
         * card never keeps the other border visible.
         */
        fun bindBorders(binding: StreamCardBinding, participantState: EventParticipantState?) {
            val blackBorder = binding.blackBorder as ImageView
            val redBorder = binding.redBorder as ImageView

            when {
                participantState == null -> {
                    redBorder.setVisibleIf(false, false)
                    blackBorder.setVisibleIf(false, false)
                }

                participantState.isInviteAccepted -> {
                    blackBorder.setVisibleIf(true, false)
                    redBorder.setVisibleIf(false, false)
                }

                else -> {
                    redBorder.setVisibleIf(true, false)
                    blackBorder.setVisibleIf(false, false)
                }
            }
        }
    }
}
