package keyboard

import android.app.Activity
import android.view.View
import com.evritro.app.common.utils.extensions.hideKeyboard

/**
 * Hides the soft keyboard of the focused view (or of the window's decor view when nothing has
 * focus).
 */
fun Activity.closeSoftKeyboard() {
    (currentFocus ?: window?.decorView ?: View(this)).hideKeyboard()
}

fun Activity.hideKeyboard() = closeSoftKeyboard()

fun Activity.dismissKeyboard() = closeSoftKeyboard()
