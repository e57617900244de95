package com.evritro.app.common.utils.extensions

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The same as [setVisibleIf]: shown when [cond] is true, else GONE ([hide]) or INVISIBLE. */
fun View.visible(cond: Boolean?, hide: Boolean): Boolean = setVisibleIf(cond, hide)

/** The same as [setVisibleIf]; a null [cond] hides the view. */
fun View.setVisibleIfTrue(cond: Boolean?, hide: Boolean): Boolean = setVisibleIf(cond, hide)

/**
 * Fades the view in or out over 200 ms and then leaves it VISIBLE, or GONE ([hide]) / INVISIBLE.
 * A view that already has the wanted visibility keeps it; a fade-out still running is undone.
 */
fun View.setVisibleAnimated(show: Boolean, hide: Boolean) {
    val target = if (show) View.VISIBLE else if (hide) View.GONE else View.INVISIBLE
    animate().cancel()
    if (visibility == target) {
        if (show) animate().alpha(1f).setDuration(200L).start()
        return
    }
    if (show) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200L).start()
    } else {
        animate().alpha(0f).setDuration(200L).withEndAction {
            visibility = target
            alpha = 1f
        }.start()
    }
}

/** The same as [hideKeyBoardOnActionSearch]: the search key of the keyboard closes it. */
fun EditText.setHideKeyboardOnSearch() = hideKeyBoardOnActionSearch()

/** Loads a drawable resource into the view through the image loader (see [loadIconRes]). */
fun ImageView.loadDrawable(resId: Int, useCrossFade: Boolean) = loadIconRes(resId, useCrossFade)

/** Launches [block] on [context] in the view's lifecycle scope (see [launch]). */
fun Fragment.launchWithContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(context, block)
