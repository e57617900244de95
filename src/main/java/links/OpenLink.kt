package links

import android.content.Context
import com.evritro.app.common.utils.extensions.LinkType

/**
 * Opens the link with the app of its type when there is one, else in a browser.
 */
fun Context.openLink(type: LinkType, link: String?) = LinkOpener.openLink(this, type, link)
