package ads

import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Activity-wide flags around ads. Leaving for a system picker, a permission dialog or a PDF viewer
 * turns the next ad off; the main screen reads once whether the notifications permission was asked.
 */
class AdsControlViewModel : ViewModel() {

    val adsEnabled = AtomicBoolean(true)

    val wasNotificationsPermissionRequested = AtomicBoolean(false)
}
