package listeners

import android.view.View
import com.evritro.app.common.utils.extensions.hideKeyboard

/**
 * Closes the soft keyboard when a view that takes no typing gets the focus.
 */
class FocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) v.hideKeyboard()
    }
}
