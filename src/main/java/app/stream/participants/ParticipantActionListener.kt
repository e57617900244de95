/*
 * Click handler that sends a participant action through EventParticipantsView.notifyCallback,
 * chosen by the action code: 0 sends RemovePhotographer and any other value sends
 * OnPhotographerClick.
 */
package app.stream.participants

import android.view.View
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView

class ParticipantActionListener(
    val view: EventParticipantsView,
    val participantState: EventParticipantState,
    val action: Int
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        when (action) {
            0 -> view.notifyCallback(RemovePhotographer(participantState))
            else -> view.notifyCallback(OnPhotographerClick(participantState))
        }
    }
}
