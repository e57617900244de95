package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus
import coauthorship.CoAuthorshipStream

/**
 * The comparisons of DiffCallback that the photo-shot, co-author and model-release lists use, under
 * the same viewType numbers: 0 and 23 photo sessions, 6 co-authorship streams, 13 and 14 stream
 * events, 24 photos with their download status. Any other viewType compares by equality.
 */
class PhotoDiffCallback(val viewType: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (viewType) {
            0, 23 -> (oldItem as PhotoSession).id == (newItem as PhotoSession).id

            6 -> (oldItem as CoAuthorshipStream).id == (newItem as CoAuthorshipStream).id

            13, 14 -> (oldItem as StreamEvent).id == (newItem as StreamEvent).id

            24 -> (oldItem as PhotoWithStatus).photo.id == (newItem as PhotoWithStatus).photo.id

            else -> oldItem == newItem
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (viewType) {
            23 -> (oldItem as PhotoSession).photos.toSet() ==
                    (newItem as PhotoSession).photos.toSet()

            24 -> {
                with(oldItem as PhotoWithStatus) {
                    photo == (newItem as PhotoWithStatus).photo && status == newItem.status
                }
            }

            else -> oldItem == newItem
        }
}
