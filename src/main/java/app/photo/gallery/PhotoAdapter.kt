package app.photo.gallery

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StreamCardBinding
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus
import app.diff.PhotoDiffCallback

/**
 * Items are typed Any and cast to PhotoWithStatus when bound, so an item of any other type throws
 * ClassCastException.
 */
class PhotoAdapter(
    val listener: (DownloadCallback) -> Unit,
    val secondaryListener: (PhotoWithStatus) -> Unit
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(
    PhotoDiffCallback(24)
) {

    /**
     * Binds the item at [position] to the [holder].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhotoViewHolder).bind(getItem(position) as PhotoWithStatus?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        PhotoViewHolder(
            adapter = this,
            binding = StreamCardBinding.inflateCard(
                LayoutInflater.from(parent.context),
                parent
            )
        )

    /**
     * Binds the whole item when there are no [payloads], otherwise only
     * updates the download state carried by the first payload bundle.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as PhotoViewHolder
        if (payloads.isEmpty()) {
            holder.bind(getItem(position) as PhotoWithStatus?)
        } else {
            // Only the first payload is read, and any later payloads are ignored.
            val bundle = payloads[0] as Bundle
            // The untyped getSerializable is deprecated from API 33, so newer releases go through
            // the typed getSerializable.
            val diffChange = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("DIFF_CHANGE_LOAD", DownloadStatus::class.java)
            } else {
                bundle.getSerializable("DIFF_CHANGE_LOAD") as? DownloadStatus
            } as DownloadStatus?
            if (diffChange != null) {
                PhotoViewHolder.bindDownloadState(holder.binding, diffChange)
            }
        }
    }
}
