package app.feed

import android.view.View
import android.widget.ImageView
import app.ui.binding.ContentCardBinding
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setVisibleIf

// The post item's photo includes are bound as ContentCardBinding: the ambassador section holds
// its photo card in subtitle, and a photo card holds its image in subtitle (see bind / bindCard).
val ContentCardBinding.photoLayout: ContentCardBinding
    get() = subtitle as ContentCardBinding

val ContentCardBinding.profilePhotoIv: ImageView
    get() = subtitle as ImageView

// A post counts as live while the owner of its stream is live.
val Post.isLive: Boolean
    get() = promoters.owner?.user?.isLive == true

fun setVisibleIf(view: View, cond: Boolean?, hide: Boolean): Boolean = view.setVisibleIf(cond, hide)

fun loadImage(view: ImageView, url: String?) = view.loadImage(url)
