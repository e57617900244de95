package app.tops.ui

import android.widget.ProgressBar
import app.ui.binding.CardItemBinding
import com.evritro.app.common.utils.extensions.setVisibleIf
import p1.i_2

class ProgressBarListener(
    val shownView: CardItemBinding,
    val loadingView: CardItemBinding,
    val doneView: CardItemBinding,
    val kind: Int,
) : i_2 {

    /**
     * onSuccess and f pass false to setVisibleIf, and e passes true, each on its own binding.
     */
    override fun onSuccess() {
        doneView.containerView.setVisibleIf(false, true)
    }

    override fun e() {
        shownView.containerView.setVisibleIf(true, true)
    }

    override fun f() {
        loadingView.containerView.setVisibleIf(false, true)
    }

    /**
     * Every kind, 0 or otherwise, resolves to the same progressBar.
     */
    private val CardItemBinding.containerView: ProgressBar
        get() =
            when (kind) {
                0 -> progressBar
                else -> progressBar
            }
}
