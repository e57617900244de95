package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.AbstractListDetailFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout

// Mode 0 reports a visible view to its ViewHider; mode 1 syncs the fragment's back callback with the pane state.
class PanelLayoutListener private constructor(
    val mode: Int,
    val subject: Any,
    val owner: ViewGroup,
) : View.OnLayoutChangeListener {
    /**
     * The ViewHider is passed as the owner, so it must also be a ViewGroup; the view is the
     * subject.
     */
    constructor(viewHider: ViewHider, view: View) : this(0, view, viewHider)

    constructor(fragment: AbstractListDetailFragment, panel: SlidingPaneLayout) : this(1, fragment, panel)

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (mode) {
            0 -> {
                val subject = subject as View
                // Zero is View.VISIBLE; invisible and gone views are not reported.
                if (subject.visibility == 0) {
                    (owner as ViewHider).onViewVisible(subject)
                }
            }
            else -> {
                // Removing itself first makes mode 1 run on the first layout pass only.
                view.removeOnLayoutChangeListener(this)
                val onBackPressedCallback = AbstractListDetailFragment.`access$getOnBackPressedCallback$p`(subject as AbstractListDetailFragment)
                owner as SlidingPaneLayout
                onBackPressedCallback!!.setEnabled(owner.F_3 && owner.d())
            }
        }
    }
}
