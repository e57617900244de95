/*
 * Adds vertical spacing to stream list items in two layouts. In carousel mode the first and last
 * adapter positions get extra room; otherwise only the last item gets bottom padding. The sizes
 * come from dimension resources through the parent's binding.
 */
package app.livestream.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.R
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.user.UserEventsFrag

class StreamItemDecoration(private val mParent: Any, type: Int) : RecyclerView.ItemDecoration() {

    // type 0: parent is an InputDialogHandler, otherwise a UserEventsFrag
    private val typeCarousel = type == 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (typeCarousel) {

            val position = parent.getChildAdapterPosition(view)
            val lastItem = state.itemCount - 1

            val binding = (mParent as InputDialogHandler).binding

            // With 5 items, position 4 gets top padding and position 0 gets bottom padding; a
            // one-item list gets both.
            outRect.top = if (position == lastItem) {
                binding.root.resources.getDimensionPixelOffset(R.dimen.dimen_16)
            } else 0
            outRect.bottom = if (position == 0) {
                binding.root.resources.getDimensionPixelOffset(R.dimen.dimen_8)
            } else 0
        } else {
            val position = parent.getChildAdapterPosition(view)
            val lastItem = state.itemCount - 1

            // Items other than the last keep the zero offsets that RecyclerView passes in.
            if (position == lastItem) {
                val binding = (mParent as UserEventsFrag).binding
                outRect.bottom =
                    binding.root.resources.getDimensionPixelOffset(R.dimen.dimen_74)
            }
        }

    }
}
