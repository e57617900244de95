/*
 * Binds a RecyclerView list in one of two modes chosen by the constructor. A one-argument callback
 * builds a promoter avatar list; a two-argument callback builds a photo card list diffed with
 * MediaDiffCallback. The typePromoter flag steers both holder creation and binding, so each holder
 * is cast to the type its mode created. Promoter rows load the avatar and pass the promoter to the
 * holder's listener on click. Photo cards load the image through Coil with caching and a progress
 * listener, then show either a more-photos label or a not-safe overlay.
 */
package app.livestream.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.tops.model.MediaItem
import app.tops.model.PhotoItem
import app.tops.ui.MediaDiffCallback
import app.tops.ui.MediaViewHolder
import app.tops.ui.ProgressBarListener
import app.ui.binding.CardItemBinding
import app.ui.binding.SettingsRowBinding
import coil.load
import coil.request.CachePolicy
import coil.size.Scale
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.utils.extensions.loadImage

class StreamListAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * Typed as Function<*> so either callback shape fits; the adapter itself is handed to each
     * holder it creates.
     */
    val listener: Function<*>
    private var typePromoter = false

    constructor(listener: (Any) -> Unit) : super(StreamItemDiffCallback.promoterCallback) {
        this.listener = listener
        typePromoter = true
    }

    constructor(listener: (Any, Any) -> Unit) : super(MediaDiffCallback) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (typePromoter) {
            holder as ChatMessageDataSource
            val promoter = getItem(position) as EventPromoter
            val binding = holder.binding
            binding.promoterLayout.profilePhotoIv.loadImage(promoter.user.avatar)
            binding.root.setOnClickListener { holder.listener(promoter) }
        } else {
            holder as MediaViewHolder
            // Null items are skipped, and media items that are not photos bind nothing, which
            // leaves the recycled view as it was.
            val item = getItem(position) as MediaItem?
            if (item != null) {
                // In a list of 6 items, only position 5 counts as last.
                val isLast = position == currentList.lastIndex
                if (item is PhotoItem) {
                    val binding = holder.binding
                    binding.tag.visibility = View.GONE
                    binding.mainIv.load(item.url) {
                        memoryCachePolicy(CachePolicy.ENABLED)
                        diskCachePolicy(CachePolicy.ENABLED)
                        scale(Scale.FILL)
                        listener(ProgressBarListener(binding, binding, binding, 0))
                        crossfade(200)
                    }
                    binding.morePhotosTv.visibility = if (isLast) View.VISIBLE else View.GONE
                    // the last item shows the "more photos" label instead of the warning
                    if (!isLast && item.isNotSafe && !item.isRevealed) {
                        binding.notSafeContentTv.visibility = View.VISIBLE
                        binding.notSafeContentTv.background = holder.notSafeBackground
                    } else {
                        // The background must be cleared here because a recycled view may still
                        // carry the overlay from a not-safe item.
                        binding.notSafeContentTv.visibility = View.GONE
                        binding.notSafeContentTv.background = null
                    }
                    binding.root.setOnClickListener { holder.onItemClick(item) }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every holder matches the constructor's mode.
        return if (typePromoter) next(parent)
        else last(parent)
    }

    private fun last(parent: ViewGroup): MediaViewHolder {
        val binding = CardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MediaViewHolder(this, binding)
    }

    private fun next(parent: ViewGroup): ChatMessageDataSource {
        return ChatMessageDataSource(
            this,
            SettingsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
