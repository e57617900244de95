package feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the feed list's rows: a post or an ad.
 */
abstract class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view)
