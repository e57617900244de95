package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StreamCardBinding

/** One photo-session card of the remote galleries list. */
class GalleryViewHolder(
    val adapter: GalleryListAdapter,
    val binding: StreamCardBinding,
) : RecyclerView.ViewHolder(binding.rootView)
