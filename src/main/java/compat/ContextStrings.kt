/*
 * Looks up a string resource through the context passed in.
 */
package compat

import android.content.Context
import androidx.annotation.StringRes

object ContextStrings {
    fun getString(context: Context, @StringRes resId: Int): String = context.getString(resId)
}
