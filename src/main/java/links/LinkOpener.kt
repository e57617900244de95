package links

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.ui.binding.ItemHeaderBinding
import com.evritro.app.common.utils.extensions.LinkType
import timber.log.Timber

/**
 * Opens and copies links, and holds the shared plain bitmaps.
 */
object LinkOpener {

    var whiteBitmap: Bitmap? = null

    var blackBitmap: Bitmap? = null

    fun linkColor(context: Context): Int = ContextCompat.getColor(context, android.R.color.holo_blue_dark)

    /**
     * A link without a scheme gets https://. The app of the link type is tried first, then any
     * browser.
     */
    fun openLink(context: Context, type: LinkType, link: String?) {
        if (link.isNullOrBlank()) return
        val url = if (Uri.parse(link).scheme == null) "https://$link" else link
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type.appPackage?.let { pkg ->
            try {
                context.startActivity(Intent(intent).setPackage(pkg))
                return
            } catch (e: ActivityNotFoundException) {
                Timber.d("no app for $type")
            }
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    fun copyLink(context: Context, link: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
    }

    /**
     * Lets the user pick the app for the intent; without one, the message is shown.
     */
    fun openIntent(context: Context, intent: Intent, chooserTitle: String, noAppMessage: String) {
        try {
            context.startActivity(Intent.createChooser(intent, chooserTitle))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, noAppMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A header used as a button: it shows the text and runs the action on a click.
     */
    fun setupButton(button: ItemHeaderBinding, @StringRes textRes: Int, onClick: () -> Unit) {
        button.label.setText(textRes)
        button.root.setOnClickListener { onClick() }
    }
}
