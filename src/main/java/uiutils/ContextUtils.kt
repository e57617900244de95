/*
 * Context helpers that resolve the theme's primary text colour and pass link opening on to
 * LinkOpener.
 */
package uiutils

import android.content.Context
import android.util.TypedValue
import com.evritro.app.common.utils.extensions.LinkType
import links.LinkOpener

object ContextUtils {

    /**
     * The theme's primary text colour (android:textColorPrimary).
     */
    fun getPrimaryTextColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)
        // A colour resource reference is looked up by id; otherwise the raw colour is read from
        // data.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    fun openLink(context: Context, type: LinkType, link: String?) = LinkOpener.openLink(context, type, link)
}
