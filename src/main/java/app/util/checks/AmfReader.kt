/*
 * Two static lookups that do the same thing; each passes straight to ContextCompat.getDrawable.
 */
package app.util.checks

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Drawable lookups by resource id, through ContextCompat.
 */
object AmfReader {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
