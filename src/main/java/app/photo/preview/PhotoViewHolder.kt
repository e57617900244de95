package app.photo.preview

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StreamCardBinding

/** One image of the local gallery grid. */
class PhotoViewHolder(
    val adapter: PhotoPreviewAdapter,
    val binding: StreamCardBinding,
) : RecyclerView.ViewHolder(binding.rootView)
