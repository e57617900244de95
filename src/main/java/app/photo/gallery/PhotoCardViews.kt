package app.photo.gallery

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.ui.binding.StreamCardBinding

// The views of a photo card (StreamCardBinding.inflateCard, R.layout.activity_analytics) under the
// names the photo grids read.

/** preview_image: the photo's preview. */
val StreamCardBinding.mainIv: ImageView get() = imageHolder as ImageView

/** badge_view: the "download" icon, shown while the photo is only remote. */
val StreamCardBinding.downloadIv: ImageView get() = bottomView as ImageView

/** image_view: the "downloaded" icon. */
val StreamCardBinding.downloadCompleteIv: ImageView get() = extraView as ImageView

/** progress_bar: shown while the photo downloads. */
val StreamCardBinding.progressBar: ProgressBar get() = footerView as ProgressBar

/** content_frame: the frame that holds the download state views. */
val StreamCardBinding.remotePhotoStateFl: FrameLayout get() = innerBinding as FrameLayout
