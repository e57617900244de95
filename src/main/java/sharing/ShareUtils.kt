package sharing

import android.app.Activity
import android.content.Intent
import share.shareLink as openShareSheet

/** Sharing of deep links through the system share sheet. */
object ShareUtils {

    /** The text is followed by the link; the title heads the chooser and is the subject. */
    fun shareLink(activity: Activity, link: String, title: String, text: String) =
        activity.openShareSheet(link, title, text)
}

/**
 * Shares [link] with [title] as the message's subject; [actionName] heads the chooser.
 */
fun Activity.share(link: String, actionName: String, title: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title)
        putExtra(Intent.EXTRA_TEXT, link)
    }
    startActivity(Intent.createChooser(intent, actionName))
}
