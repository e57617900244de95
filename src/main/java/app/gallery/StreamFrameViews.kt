package app.gallery

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.StreamCardBinding

// The views of a session card (StreamCardBinding.inflateFrame, R.layout.activity_bot_messages) under
// the names the session and co-authorship lists read.

/** frame_layout: the photo count badge. */
val StreamCardBinding.countLayout: FrameLayout get() = innerBinding as FrameLayout

/** title_text: the photo count inside the badge. */
val StreamCardBinding.countTv: TextView get() = headerView as TextView

/** chat_input: the placeholder image shown while there is no cover. */
val StreamCardBinding.loadingIv: ImageView get() = imageHolder as ImageView

/** name_text: the placeholder text shown while there is no cover. */
val StreamCardBinding.loadingTv: TextView get() = extraView as TextView

/** image_view: the cover image. */
val StreamCardBinding.mainIv: ImageView get() = bottomView as ImageView

/** title_view: the card's title. */
val StreamCardBinding.titleTv: TextView get() = footerView as TextView
