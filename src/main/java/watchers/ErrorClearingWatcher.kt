package watchers

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the error of every given layout as soon as the text changes.
 */
class ErrorClearingWatcher(
    private vararg val layouts: TextInputLayout,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        layouts.forEach { it.error = null }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
