/*
 * Shows a list of image Uris as cards in a RecyclerView, loading each thumbnail with Coil and
 * passing taps back through the constructor callback. ListAdapter diffs each submitted list with
 * the companion's diffCallback, where a Uri is both its identity and its content.
 * onCreateViewHolder inflates one card per holder, and onBindViewHolder starts an image request
 * and sets the click listener each time a position is bound.
 */
package app.photo.preview

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StreamCardBinding
import app.photo.gallery.mainIv
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale

class PhotoPreviewAdapter(
    val onItemClick: (Uri) -> Unit
) : ListAdapter<Uri, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(
            this,
            StreamCardBinding.inflateCard(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException for any other holder type; onCreateViewHolder only
        // creates PhotoViewHolder.
        holder as PhotoViewHolder
        val item = getItem(position)
        // On a null item the holder keeps the image and click listener from its previous binding.
        if (item != null) {
            with(holder.binding.mainIv) {
                // The request asks for a 200 by 200 pixel size with FILL scaling, and both caches
                // are enabled so rebinding the same Uri while scrolling can be served from cache.
                val request = ImageRequest.Builder(context)
                    .data(item)
                    .target(this)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .scale(Scale.FILL)
                    .listener(object : ImageRequest.Listener {})
                    .size(200)
                    .build()
                // enqueue is asynchronous, so binding returns before the image is shown.
                context.imageLoader.enqueue(request)
            }
            // The lambda captures this binding's Uri, so a recycled holder reports whatever it was
            // last bound to.
            holder.binding.rootView.setOnClickListener { onItemClick.invoke(item) }
        }
    }

    companion object {
        /**
         * DiffUtil only calls areContentsTheSame after areItemsTheSame returns true, so with
         * identical checks an equal Uri is never rebound as changed.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Uri>() {
            override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem
        }
    }
}
