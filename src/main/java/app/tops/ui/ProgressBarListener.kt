/*
 * Coil image-request listener that shows a progress bar while an image loads and hides it once
 * loading succeeds or fails. Each callback acts on its own binding. Every binding resolves to its
 * progressBar through containerView.
 */
package app.tops.ui

import android.view.View
import android.widget.ProgressBar
import com.evritro.app.databinding.CardItemBinding
import com.evritro.app.common.utils.extensions.setVisibleIf
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ProgressBarListener(
    val shownView: CardItemBinding,
    val loadingView: CardItemBinding,
    val doneView: CardItemBinding,
    val kind: Int,
) : ImageRequest.Listener {

    /**
     * onSuccess and onError pass false to setVisibleIf, and onStart passes true, each on its own binding.
     */
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        doneView.containerView.setVisibleIf(false, true)
    }

    override fun onStart(request: ImageRequest) {
        // TopsPhotoViewHolder passes the same item for all three bindings, so start and finish
        // toggle a single bar.
        shownView.containerView.setVisibleIf(true, true)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        loadingView.containerView.setVisibleIf(false, true)
    }

    /**
     * Both branches of kind return progressBar, so kind never changes which view is toggled.
     */
    private val CardItemBinding.containerView: View
        get() =
            when (kind) {
                0 -> progressBar
                else -> progressBar
            }
}
