/*
 * Builds one OkHttpClient per backend, created lazily on first use of okHttpClient and reused
 * after that. The auth interceptor is added before the logging one, so debug logs show the added
 * Authorization header.
 */
package http

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import settings.SettingsProvider
import storage.SessionStore

/**
 * The HTTP client of one backend. A blank base URL takes the config's. Calls to the app's own
 * backend (the stored environment's host) carry the session token as a Bearer authorization.
 */
class ServiceClient(
    baseUrl: String,
    val version: String,
    val debug: Boolean,
    config: ServiceConfig? = null,
) {

    val baseUrl: String = baseUrl.ifBlank { config?.baseUrl.orEmpty() }
        .takeIf { it.toHttpUrlOrNull() != null } ?: "http://localhost/"

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(authInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = if (debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .callTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .build()
    }

    private fun authInterceptor() = Interceptor { chain ->
        val request = chain.request()
        // Reread on every request, so a changed stored environment takes effect without rebuilding
        // the client.
        val ownHost = SettingsProvider.storedBaseUrl().toHttpUrlOrNull()?.host
        // A request that already carries Authorization is sent as it is.
        val token = if (request.url.host == ownHost && request.header("Authorization") == null) {
            // Loads the session profile for each matching request; with no profile or no token the
            // request goes out unchanged.
            SessionStore().getProfile().getOrNull()?.token
        } else null
        chain.proceed(
            if (token == null) request
            else request.newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
