package imageloading

import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.databinding.ItemDetailBinding
import request.ProgressCallback

/**
 * The single post's photo load listener: the progress bar shows while the photo loads and hides
 * when the request ends.
 */
class PostImageListener(
    val showTarget: ItemDetailBinding,
    val hideTarget: ItemDetailBinding,
    val successTarget: ItemDetailBinding,
    val variant: Int,
) : ProgressCallback {

    override fun showProgress() {
        showTarget.progressBar.setVisibleIf(cond = true, true)
    }

    override fun hideProgress() {
        hideTarget.progressBar.setVisibleIf(cond = false, true)
    }

    override fun onSuccess() {
        successTarget.progressBar.setVisibleIf(cond = false, true)
    }
}
