/*
 * Forwards every click to the callback; type is stored but every value takes the same branch.
 */
package clicks

import android.view.View
import callbacks.Callback

class ActionClickListener(val type: Int, val callback: Callback) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            else -> {
                callback.invoke()
            }
        }
    }
}
