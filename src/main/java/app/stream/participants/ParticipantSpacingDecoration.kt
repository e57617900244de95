/*
 * Spaces participant cards as two columns, using the spacing_big dimension from the view's
 * resources: even indices get right padding and odd indices get left padding.
 */
package app.stream.participants

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.R
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView

class ParticipantSpacingDecoration(
    val view: EventParticipantsView
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = this.view.resources.getDimensionPixelOffset(R.dimen.spacing_big)
        // A holder with no position falls back to -1, which gets double top spacing and, because
        // -1 % 2 is -1 in Kotlin, left padding.
        val index = parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: -1

        outRect.bottom = spacing

        // Only indices 0 and 1 (the first row) get single top spacing; for example, index 4 gets
        // spacing * 2.
        outRect.top = if (index in 0..1)
            spacing
        else spacing * 2

        if (index % 2 == 0) {
            outRect.right = spacing
        } else {
            outRect.left = spacing
        }
    }
}
