package tops

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.R
import com.evritro.app.feature_tops.presenter.TopsListAdapter

/**
 * Spans of the tops grid of 6 columns: the first two photos take half a row each, the
 * ambassadors' choice row a whole row, and every other photo a third of a row.
 */
class TopsSpanSizeLookup(private val frag: Fragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val adapter = frag.view?.findViewById<RecyclerView>(R.id.tops_rv)?.adapter as? TopsListAdapter
            ?: return OTHER_SIZE
        return when {
            adapter.getItemViewType(position) == TopsListAdapter.AMBASSADORS_CHOICE -> SPAN_COUNT
            position < FIRST_ELEMENTS_COUNT -> FIRST_SIZE
            else -> OTHER_SIZE
        }
    }

    private companion object {
        const val SPAN_COUNT = 6
        const val OTHER_SIZE = SPAN_COUNT / 3
        const val FIRST_SIZE = 3
        const val FIRST_ELEMENTS_COUNT = 2
    }
}
