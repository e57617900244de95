/*
 * Turns a click into one event for the handler, chosen by the fixed code passed in at
 * construction.
 */
package app.livestream.ui

import android.view.View
import app.livestream.event.ChatEvent
import app.livestream.event.ErrorEvent
import app.livestream.event.PagerEvent

class StreamActionClickListener(
    private val listener: InputDialogHandler,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any code other than the two constants, such as 2, sends ChatEvent.
        when (code) {
            CODE_DESCRIPTION -> listener.mutator(PagerEvent)
            CODE_SOUND -> listener.mutator(ErrorEvent)
            else -> listener.mutator(ChatEvent)
        }
    }

    companion object {
        const val CODE_DESCRIPTION = 0
        const val CODE_SOUND = 1
    }

}
