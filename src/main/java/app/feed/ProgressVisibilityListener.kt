/*
 * Toggles progress bar visibility in response to the progress callbacks. Starting progress shows
 * one binding's bar, while hiding and success each hide their own binding's bar.
 */
package app.feed

import app.ui.binding.ItemDetailBinding
import com.evritro.app.common.utils.extensions.setVisibleIf
import request.ProgressCallback

/**
 * The three bindings may be the same object or different ones, and each callback touches only its
 * own binding.
 */
class ProgressVisibilityListener(
    val showTarget: ItemDetailBinding,
    val hideTarget: ItemDetailBinding,
    val successTarget: ItemDetailBinding,
    val variant: Int,
) : ProgressCallback {

    override fun showProgress() {
        when (variant) {
            0 -> showTarget.progressBar.setVisibleIf(cond = true, true)
            else -> showTarget.progressBar.setVisibleIf(cond = true, true)
        }
    }

    override fun hideProgress() {
        when (variant) {
            0 -> hideTarget.progressBar.setVisibleIf(cond = false, true)
            else -> hideTarget.progressBar.setVisibleIf(cond = false, true)
        }
    }

    /**
     * Success hides successTarget's bar, which may differ from the one hideProgress hid.
     */
    override fun onSuccess() {
        when (variant) {
            0 -> successTarget.progressBar.setVisibleIf(cond = false, true)
            else -> successTarget.progressBar.setVisibleIf(cond = false, true)
        }
    }
}
