/*
 * Span whose tap and look depend on mode: in browse mode (0) a tap resets the selection, redraws
 * and calls the OnClickListener held second in a Pair payload; otherwise target is called as a
 * (String) -> Unit with payload.
 */
package ui.interaction

import androidx.core.content.ContextCompat
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.evritro.app.R
import java.io.Serializable
import kotlin.Pair

class MultiModeClickableSpan(
	private val target: Any?,
	private val payload: Serializable?,
	private val mode: Int,
) : ClickableSpan() {

	override fun onClick(view: View) {
		when (mode) {
			BROWSE_MODE -> {
				val textView = view as TextView
				val spannable = textView.text
				// Moves the cursor to offset 0, clearing any selection range left over the link.
				Selection.setSelection(spannable as Spannable, 0)
				textView.invalidate()

				val browseClickListener = (payload as Pair<*, *>).second as View.OnClickListener
				browseClickListener.onClick(view)
			}
			else -> {
				val callback = (target as (String) -> Unit)
				callback.invoke(payload as String)
			}
		}
	}

	override fun updateDrawState(paint: TextPaint) {
		if (mode == BROWSE_MODE) {
			// In browse mode target must be a TextView, used only for its context to resolve the
			// link color.
			val textView = target as TextView
			val linkColor = ContextCompat.getColor(textView.context, R.color.violet_text_link)

			paint.color = linkColor
			paint.isUnderlineText = false

		} else {
			super.updateDrawState(paint)
		}
	}

	companion object {
		private const val BROWSE_MODE: Int = 0
	}
}
