package connections

import androidx.recyclerview.widget.RecyclerView
import app.presenter.handlers.MultiTypeAdapter
import app.ui.binding.ContentCardBinding

/** A live streamer's avatar in the followed live streams row. */
class ConnectionLiveStreamViewHolder(
    val adapter: MultiTypeAdapter,
    val binding: ContentCardBinding
) : RecyclerView.ViewHolder(binding.root)
