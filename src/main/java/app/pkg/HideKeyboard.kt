package app.pkg

import android.app.Activity
import com.evritro.app.common.utils.extensions.hideKeyboard as hideViewKeyboard

/**
 * Hides the soft keyboard of this activity's window, whichever view has the focus.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideViewKeyboard()
}
