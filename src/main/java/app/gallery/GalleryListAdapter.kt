package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import coil.request.CachePolicy
import coil.size.Scale
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import app.diff.DiffCallback
import images.LoadListener
import app.ui.binding.StreamCardBinding

class GalleryListAdapter(val onItemClick: (PhotoSession) -> Unit) :
    PagingDataAdapter<PhotoSession, GalleryViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // getItem is null for placeholders not loaded yet, and such rows are left unbound.
        getItem(position)?.let { session ->
            val firstPhoto = session.photos.firstOrNull()
            val iconUrl = firstPhoto?.previewPhotoUrl
            // Only the first photo's preview is used; hideIcon is true when there are no photos or
            // that preview URL is null.
            val hideIcon = iconUrl == null
            val binding = holder.binding
            binding.loadingIv.setVisibleIf(
                condition = hideIcon,
                gone = true
            )
            binding.loadingTv.setVisibleIf(
                condition = hideIcon,
                gone = true
            )
            val iv = binding.mainIv
            val imageLoader = f1.a_2.a(iv.context)
            val request = p1.h(iv.context)
            request.c = iconUrl
            request.c(iv)
            request.v = CachePolicy.ENABLED
            request.u = CachePolicy.ENABLED
            request.L = Scale.FILL
            request.e = LoadListener(23)
            request.b(200)
            imageLoader.b(request.a())
            binding.footerView.text = session.title
            // The listener is reset on each bind so it carries this position's session; kind 0
            // calls onItemClick.
            binding.rootView.setOnClickListener(
                ClickHandler(holder.adapter, session, 0)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = StreamCardBinding.inflateFrame(LayoutInflater.from(parent.context), parent)
        return GalleryViewHolder(this, binding)
    }

    companion object {
        /**
         * One DiffCallback instance is shared by every GalleryListAdapter.
         */
        val diffCallback = DiffCallback(23)
    }
}
