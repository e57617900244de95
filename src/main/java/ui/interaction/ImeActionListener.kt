/*
 * Compares only actionId against the stored action, ignoring v and event, and hides the keyboard
 * through the stored editText rather than the TextView passed in, before the callback runs.
 */
package ui.interaction

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.evritro.app.common.utils.extensions.hideKeyboard
import functions.Callback

/*
* Listens for the given IME action and runs the callback, optionally hiding the keyboard first.
* */
class ImeActionListener(
    private val imeAction: Int,
    private val hideKeyboard: Boolean,
    private val editText: EditText,
    private val callback: Callback
) : OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the action, while false lets the editor apply its default
        // handling for any other action.
        return if (actionId == imeAction) {
            if (hideKeyboard) {
                editText.hideKeyboard()
            }

            callback.invoke()

            true
        } else {
            false
        }
    }
}
