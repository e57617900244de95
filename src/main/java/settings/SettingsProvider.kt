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
        // Built on this context each time, as the session store does: a Hawk built on an earlier
        // Application's context would keep the settings where this one can't read them.
        Hawk.init(context).build()
    }

    fun baseUrl(): String = storedBaseUrl()

    fun socketUrl(): String = Hawk.get(SOCKET_URL_KEY) ?: DEFAULT_SOCKET_URL

    fun setBaseUrl(baseUrl: String) {
        Hawk.put(BASE_URL_KEY, baseUrl)
    }

    fun setSocketUrl(socketUrl: String) {
        Hawk.put(SOCKET_URL_KEY, socketUrl)
    }

    /** The Mux and 100ms REST hosts the broadcaster calls. */
    fun muxUrl(): String = Hawk.get(MUX_URL_KEY) ?: DEFAULT_MUX_URL

    fun hmsUrl(): String = Hawk.get(HMS_URL_KEY) ?: DEFAULT_HMS_URL

    fun setMuxUrl(muxUrl: String) {
        Hawk.put(MUX_URL_KEY, muxUrl)
    }

    fun setHmsUrl(hmsUrl: String) {
        Hawk.put(HMS_URL_KEY, hmsUrl)
    }

    fun setPlaybackUrl(playbackUrl: String) {
        Hawk.put(PLAYBACK_URL_KEY, playbackUrl)
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://api.live.service.example"
        const val DEFAULT_SOCKET_URL = "wss://socket.service.example"
        private const val BASE_URL_KEY = "env_base_url"
        const val DEFAULT_MUX_URL = "https://stream.api.mux.com"
        const val DEFAULT_HMS_URL = "https://prod-in2.100ms.live"
        private const val MUX_URL_KEY = "env_mux_url"
        private const val HMS_URL_KEY = "env_hms_url"
        const val DEFAULT_PLAYBACK_URL = "https://stream.mux.com/"
        private const val PLAYBACK_URL_KEY = "env_playback_url"

        // The key ConnectSocket reads the socket URL from.
        private const val SOCKET_URL_KEY = "efad0053-9f2e-437f-b78e-92c27659903c"

        fun storedBaseUrl(): String =
            (if (Hawk.isBuilt()) Hawk.get<String>(BASE_URL_KEY) else null) ?: DEFAULT_BASE_URL

        /** The Mux host viewers' players fetch a stream's HLS playback from. */
        fun storedPlaybackUrl(): String = Hawk.get(PLAYBACK_URL_KEY) ?: DEFAULT_PLAYBACK_URL
    }
}
