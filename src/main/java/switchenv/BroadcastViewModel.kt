package switchenv

import androidx.lifecycle.ViewModel
import settings.SettingsProvider

/**
 * The environment switch: which backend the app talks to.
 */
class BroadcastViewModel(
    val role: SettingsProvider,
) : ViewModel() {

    /** Stores the environment; the app must restart to use it. */
    fun switchTo(baseUrl: String, socketUrl: String) {
        role.setBaseUrl(baseUrl)
        role.setSocketUrl(socketUrl)
    }
}
