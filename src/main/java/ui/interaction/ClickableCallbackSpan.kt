/*
 * Text span that invokes its callback on tap; updateDrawState skips the default link styling and
 * only clears the underline.
 */
package ui.interaction

import functions.Callback
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableCallbackSpan(private val callback: Callback) : ClickableSpan() {
	override fun onClick(widget: View) {
		callback.invoke()
	}

	override fun updateDrawState(ds: TextPaint) {
		ds.isUnderlineText = false
	}
}
