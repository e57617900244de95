/*
 * Click handler that passes a participant state to one of the adapter's callbacks, chosen by the
 * position code: 0 calls onPhotographerClick and any other value calls onModelClick.
 */
package app.stream.participants

import android.view.View

class ItemClickListener(
    val adapter: ParticipantsAdapter,
    val participantState: EventParticipantState,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (position) {
            0 -> adapter.onPhotographerClick(participantState)
            else -> adapter.onModelClick(participantState)
        }
    }
}
