/*
 * Reacts to layout changes of a view. In its one mode, each time the watched view is laid out
 * while visible, it tells the ViewHider that owns it.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

// Mode 0 reports a visible view to its ViewHider.
class PanelLayoutListener private constructor(
    val mode: Int,
    val subject: Any,
    val owner: ViewGroup,
) : View.OnLayoutChangeListener {
    /**
     * This public constructor always uses mode 0, the only mode onLayoutChange handles.
     */
    constructor(viewHider: ViewHider, view: View) : this(0, view, viewHider)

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
                // Visibility 0 is View.VISIBLE, so INVISIBLE and GONE subjects are ignored. The
                // check uses the stored subject, not the view passed to the callback.
                if (subject.visibility == 0) {
                    (owner as ViewHider).onViewVisible(subject)
                }
            }
        }
    }
}
