package share

import android.app.Activity
import android.content.Intent

/**
 * Opens the system share sheet for a link: the text is followed by the link, the title heads the
 * chooser and is the message's subject.
 */
fun Activity.shareLink(link: String, title: String, text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title)
        putExtra(Intent.EXTRA_TEXT, "$text\n$link")
    }
    startActivity(Intent.createChooser(intent, title))
}
