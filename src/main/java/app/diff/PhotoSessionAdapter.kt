/*
 * Binds paged photo sessions into card views, where each card shows an image, a promoter summary
 * and a title, and reports a tap on the card through onPhotoClick. Paging supplies items to
 * onBindViewHolder. Each new holder gets this adapter and its inflated binding. PhotoDiffCallback
 * compares the items as the pages change.
 */
package app.diff

import com.evritro.app.common.models.domain.toPromotersText
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.ui.binding.MaterialCardItemBinding
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession

class PhotoSessionAdapter(

    val onPhotoClick: (PhotoSession) -> Unit
) : PagingDataAdapter<PhotoSession, ItemViewHolder>(@Suppress("UNCHECKED_CAST") (PhotoDiffCallback(0) as androidx.recyclerview.widget.DiffUtil.ItemCallback<PhotoSession>)) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        with(holder) {
            // getItem returns null for a placeholder, so a position that is not loaded yet binds
            // nothing.
            val item = getItem(position)
            item?.let {
                val promoters = it.promoters
                // Falls back to the owning promoter's avatar when the session has no wallpaper
                val wallpaperUrl = it.wallpaperUrl
                    ?: promoters.owner?.user?.avatar
                binding.imageView.loadImage(wallpaperUrl)
                binding.rootCard.apply {
                    binding.subtitleView.text = promoters.toPromotersText(context)
                    binding.titleView.text = it.title
                    // The listener captures this position's session, so a tap reports the item
                    // that was bound, through the holder's owner.
                    setOnClickListener { _ -> owner.onPhotoClick(it) }
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = MaterialCardItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder(this, binding)
    }
}
