/*
 * A paged list adapter that shows each PhotoSession as a card. The card shows the title and a
 * preview of the session's first photo, loaded through Coil. Clicks pass the session to the
 * callback given to the constructor. Rows are diffed with the shared callback in the companion
 * object.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import coil.request.CachePolicy
import coil.size.Scale
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import app.diff.PhotoDiffCallback
import images.LoadListener
import app.ui.binding.StreamCardBinding
import coil.Coil
import coil.request.ImageRequest

class GalleryListAdapter(val onItemClick: (PhotoSession) -> Unit) :
    PagingDataAdapter<PhotoSession, GalleryViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // getItem returns null for a placeholder row; such a row keeps whatever it last showed.
        getItem(position)?.let { session ->
            val firstPhoto = session.photos.firstOrNull()
            val iconUrl = firstPhoto?.previewPhotoUrl
            // True when the session has no photos or its first photo has no preview URL.
            val hideIcon = iconUrl == null
            val binding = holder.binding
            binding.loadingIv.setVisibleIf(
                cond = hideIcon,
                hide = true
            )
            binding.loadingTv.setVisibleIf(
                cond = hideIcon,
                hide = true
            )
            val iv = binding.mainIv
            val imageLoader = Coil.imageLoader(iv.context)
            val request = ImageRequest.Builder(iv.context)
            request.data(iconUrl)
            request.target(iv)
            // With both caches on, binding the same URL again can reuse the loaded image instead
            // of fetching it.
            request.memoryCachePolicy(CachePolicy.ENABLED)
            request.diskCachePolicy(CachePolicy.ENABLED)
            request.scale(Scale.FILL)
            request.listener(LoadListener(23))
            request.crossfade(200)
            imageLoader.enqueue(request.build())
            binding.titleTv.text = session.title
            // holder.adapter is this adapter, set in onCreateViewHolder. The listener is replaced
            // on each bind, so a recycled holder never reports the session it showed before.
            binding.rootView.setOnClickListener(
                { holder.adapter.onItemClick(session) }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = StreamCardBinding.inflateFrame(LayoutInflater.from(parent.context), parent)
        return GalleryViewHolder(this, binding)
    }

    companion object {
        /**
         * One instance serves every adapter. Because the cast is unchecked, a type mismatch
         * appears only when DiffUtil compares items.
         */
        @Suppress("UNCHECKED_CAST")
        val diffCallback = PhotoDiffCallback(23) as androidx.recyclerview.widget.DiffUtil.ItemCallback<PhotoSession>
    }
}
