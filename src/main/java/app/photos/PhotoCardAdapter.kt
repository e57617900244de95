/*
 * Shows CoAuthorshipStream items as cards, compared through a shared PhotoDiffCallback. Each bind
 * sets the title and count text and loads the stream image into mainIv with disk and memory
 * caching, fill scaling and a crossfade. It also wires a click to the listener with the stream's
 * id and title.
 */
package app.photos

import com.evritro.app.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.StreamCardBinding
import coauthorship.CoAuthorshipStream
import coil.request.CachePolicy
import coil.size.Scale
import com.evritro.app.common.utils.extensions.setVisibleIf
import app.diff.PhotoDiffCallback
import app.gallery.countLayout
import app.gallery.loadingIv
import app.gallery.loadingTv
import app.gallery.mainIv
import app.gallery.titleTv
import functions.CoAuthorChoiceCallback
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import androidx.core.content.ContextCompat

internal class PhotoCardAdapter constructor(
    val listener: CoAuthorChoiceCallback

) : ListAdapter<CoAuthorshipStream, PhotoViewHolder>(diffCallback) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        val diffCallback = PhotoDiffCallback(6) as androidx.recyclerview.widget.DiffUtil.ItemCallback<CoAuthorshipStream>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            this, StreamCardBinding.inflateFrame(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val stream = getItem(position)
        val view = holder.binding
        // stream is captured on each bind, so a recycled card reports the item it currently shows.
        view.rootView.setOnClickListener { holder.adapter.listener(stream.streamId, stream.title) }
        view.titleTv.text = stream.title
        (view.countLayout as FrameLayout).visibility = View.VISIBLE
        // The count appears as plain text in headerView, always in white.
        val avatars = stream.count.toString()
        (view.headerView as TextView).text = avatars
        (view.headerView as TextView).setTextColor(
            ContextCompat.getColor(view.rootView.context, R.color.white)
        )
        with(view.mainIv as ImageView) {
            val imgLoader = ImageLoaderProvider.get(context)
            val request = ImageRequestBuilder(context)
            request.data = stream.imageUrl
            request.target(this)
            request.diskCachePolicy = CachePolicy.ENABLED
            request.memoryCachePolicy = CachePolicy.ENABLED
            request.scale = Scale.FILL
            request.listener = images.ErrorFactory(3)
            request.crossfade(200)
            imgLoader.enqueue(request.build())
        }
        view.loadingTv.setVisibleIf(false, true)
        (view.loadingIv as ImageView).setVisibleIf(false, true)
    }
}
