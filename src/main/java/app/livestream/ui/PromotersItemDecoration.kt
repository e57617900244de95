package app.livestream.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.R

/**
 * Spacing of the stream page's promoter row (the carousel case of StreamItemDecoration): the last
 * item gets top spacing and the first item bottom spacing; every other item gets none.
 */
class PromotersItemDecoration(private val holder: LiveStreamViewHolder) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastItem = state.itemCount - 1
        val resources = holder.binding.root.resources
        outRect.top = if (position == lastItem) resources.getDimensionPixelOffset(R.dimen.dimen_16) else 0
        outRect.bottom = if (position == 0) resources.getDimensionPixelOffset(R.dimen.dimen_8) else 0
    }
}
