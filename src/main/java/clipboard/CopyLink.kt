package clipboard

import android.app.Activity
import links.LinkOpener

/** Puts [link] on the clipboard. */
fun Activity.copyLink(link: String) = LinkOpener.copyLink(this, link)
