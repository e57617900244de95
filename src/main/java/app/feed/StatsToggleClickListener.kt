package app.feed

import android.view.View
import androidx.core.view.isVisible

/**
 * The reaction button's listener: it opens and closes the post's reaction stats section.
 */
class StatsToggleClickListener(val holder: PostViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val llStats = holder.binding.statsSection.root
        // Each click flips the stats section between shown and hidden.
        llStats.isVisible = !llStats.isVisible
    }
}
