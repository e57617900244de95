package app.photos

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StreamCardBinding

/** One co-authorship stream card. */
internal class PhotoViewHolder(
    val adapter: PhotoCardAdapter,
    val binding: StreamCardBinding,
) : RecyclerView.ViewHolder(binding.rootView)
