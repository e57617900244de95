package app.photo.gallery

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StreamCardBinding
import clicks.PhotoClickListener
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus
import listeners.RequestListener

class PhotoViewHolder(
    private val adapter: PhotoAdapter,
    val binding: StreamCardBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * A null status or photo returns early, so the card keeps whatever it showed before.
     */
    fun bind(status: PhotoWithStatus?) {
        if (status != null) {
            val photo = status.photo
            if (photo != null) {
                with(binding) {
                    // Load image preview
                    val imageView = mainIv as ImageView
                    val previewImage = imageView
                        .context
                        .imageLoader
                    // The preview is cached in memory and on disk and scaled to fill the view,
                    // with a 200 ms crossfade.
                    val imageRequest = ImageRequest
                        .Builder(imageView.context)
                        .data(photo.previewPhotoUrl)
                        .target(imageView)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .scale(Scale.FILL)
                        .listener(RequestListener(23))
                        .crossfade(200)
                        .build()
                    previewImage.enqueue(imageRequest)

                    // Bind image download state
                    bindDownloadState(binding, status.status)

                    // Click action for the whole card
                    rootView.setOnClickListener(PhotoClickListener(adapter, status, 1))

                    // The corner is clickable only while one of the download icons is shown
                    val downloadImageView = downloadIv as ImageView
                    // This check must follow bindDownloadState, since it reads the icon visibility
                    // that call just set.
                    if (downloadImageView.visibility == View.VISIBLE ||
                        (downloadCompleteIv as ImageView).visibility == View.VISIBLE
                    ) {
                        headerView.isClickable = true
                        headerView.setOnClickListener(
                            PhotoClickListener(adapter, status, 6, binding)
                        )
                    } else {
                        // Clickability is cleared explicitly so a reused holder doesn't keep the
                        // previous item's clickable corner.
                        headerView.isClickable = false
                    }
                }
            }
        }
    }

    /**
     * This is kept static so the adapter can refresh just the download icons from a payload
     * without a full bind.
     */
    companion object {

        /**
         * Binds the corner download [DownloadStatus] that represents whether an
         * image can be downloaded or not, is currently being downloaded or has
         * already been downloaded.
         *
         * @param [binding] The [StreamCardBinding] containing the views to be
         * modified.
         * @param [status] The [DownloadStatus] to be bound.
         */
        fun bindDownloadState(
            binding: StreamCardBinding,
            status: DownloadStatus?
        ) {
            with(binding) {
                val remotePhotoState = remotePhotoStateFl as FrameLayout
                // The state container is always made visible, and each view below is tied to one
                // DownloadStatus value.
                remotePhotoState.setVisibleIf(true, true)

                // Show the downloadIv if we haven't downloaded the image (remote)
                (downloadIv as ImageView)
                    .setVisibleIf(status == DownloadStatus.REMOTE, true)

                // Show the download complete Iv if we've downloaded the image
                val completeImageView = downloadCompleteIv as ImageView
                completeImageView.setVisibleIf(
                    status == DownloadStatus.DOWNLOADED,
                    true
                )

                // Show the progress bar if we're downloading an image
                val progress = progressBar as ProgressBar
                progress.setVisibleIf(
                    status == DownloadStatus.IN_PROGRESS,
                    true
                )
            }
        }
    }
}
