// Stand-in for Firebase Remote Config: fetch asks the Remote Config backend (the stand-in server, at
// the app's stored environment base URL) for the project's parameters, at most once per the settings'
// minimum fetch interval; activate makes the fetched values the active ones.
package com.google.firebase.remoteconfig

import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import settings.SettingsProvider
import java.net.HttpURLConnection
import java.net.URL

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var lastFetchMillis: Long? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Task.forResult(null)
    }

    /** Fetches unless the last fetch is younger than the minimum interval; true when new values were activated. */
    fun fetchAndActivate(): Task<Boolean> {
        val now = SystemClock.elapsedRealtime()
        val last = lastFetchMillis
        if (last == null || now - last >= settings.minimumFetchIntervalInSeconds * 1000) {
            try {
                fetched = fetchParameters()
                lastFetchMillis = now
            } catch (e: Exception) {
                return Task.forException(FirebaseRemoteConfigException("fetch failed", e))
            }
        }
        val values = fetched ?: return Task.forResult(false)
        fetched = null
        val changed = values != active
        active = values
        return Task.forResult(changed)
    }

    private fun fetchParameters(): Map<String, String> {
        val project = app.applicationContext.packageName
        val url = URL(SettingsProvider.storedBaseUrl().trimEnd('/') + "/v1/projects/$project/namespaces/firebase:fetch")
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(JSONObject().put("appId", project).toString().toByteArray()) }
            if (connection.responseCode != 200) throw FirebaseRemoteConfigException("HTTP ${connection.responseCode}")
            val entries = JSONObject(connection.inputStream.bufferedReader().readText()).optJSONObject("entries")
            return entries?.keys()?.asSequence()?.associateWith { entries.getString(it) }.orEmpty()
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** The default app's instance, as Firebase keeps one per app. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: FirebaseRemoteConfig(app).also { instance = it }
        }
    }
}
