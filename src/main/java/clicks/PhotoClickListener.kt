package clicks

import android.view.View
import app.photo.gallery.DownloadCallback
import app.photo.gallery.PhotoAdapter
import app.photo.gallery.downloadCompleteIv
import app.photo.gallery.downloadIv
import app.ui.binding.StreamCardBinding
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus

/**
 * The clicks of a photo card. Kind 1 (the card) opens the photo; kind 6 (the corner) sends a
 * download callback: true while the download icon is shown, false while the downloaded icon is
 * shown, nothing if neither is visible.
 */
class PhotoClickListener(
    private val adapter: PhotoAdapter,
    private val photo: PhotoWithStatus,
    private val kind: Int,
    private val binding: StreamCardBinding? = null,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> adapter.secondaryListener(photo)
            6 -> {
                val card = binding ?: return
                if (card.downloadIv.visibility == View.VISIBLE) adapter.listener.invoke(DownloadCallback(true, photo))
                else if (card.downloadCompleteIv.visibility == View.VISIBLE) adapter.listener.invoke(DownloadCallback(false, photo))
            }
        }
    }
}
