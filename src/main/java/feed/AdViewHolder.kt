package feed

import android.view.View

/**
 * A feed row holding an ad; it has nothing of a post to bind.
 */
class AdViewHolder(view: View) : FeedViewHolder(view)
