package settings

import android.content.Context
import com.orhanobut.hawk.Hawk

/**
 * The stored environment: the base URL of the app's own backend (the "Auth" and "Api" clients)
 * and the socket URL. The environment switch writes them; the clients read them when they are
 * built, so a change takes effect after a restart.
 */
class SettingsProvider(context: Context) {

    init {
        if (!Hawk.isBuilt()) Hawk.init(context).build()
    }

    fun baseUrl(): String = storedBaseUrl()

    fun socketUrl(): String = Hawk.get(SOCKET_URL_KEY) ?: DEFAULT_SOCKET_URL

    fun setBaseUrl(baseUrl: String) {
        Hawk.put(BASE_URL_KEY, baseUrl)
    }

    fun setSocketUrl(socketUrl: String) {
        Hawk.put(SOCKET_URL_KEY, socketUrl)
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://api.live.service.example"
        const val DEFAULT_SOCKET_URL = "wss://socket.service.example"
        private const val BASE_URL_KEY = "env_base_url"

        // The key ConnectSocket reads the socket URL from.
        private const val SOCKET_URL_KEY = "efad0053-9f2e-437f-b78e-92c27659903c"

        fun storedBaseUrl(): String =
            (if (Hawk.isBuilt()) Hawk.get<String>(BASE_URL_KEY) else null) ?: DEFAULT_BASE_URL
    }
}
