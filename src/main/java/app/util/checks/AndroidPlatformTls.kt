/*
 * Overrides socket-level TLS hooks using Android platform services. Cleartext permission comes
 * from the system network security policy. Trust-root lookup tries X509TrustManagerExtensions
 * first. Per-socket setup and reads go to a providers list that is built and filtered once per
 * instance. Each socket call goes to the first provider whose a(socket) returns true; with no
 * match, setup does nothing and the read returns null.
 */
package app.util.checks

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import com.google.android.gms.internal.play_billing.o
import app.util.checks.n_2
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatformTls : n_2(0) {

    companion object {
        /**
         * Uses the same condition that decides whether the first provider below is created.
         */
        val supportsApi29 = P8.e_2.k() && Build.VERSION.SDK_INT >= 29
    }

    // Only the adapters that report support on this device are kept.
    private val providers = listOf<lb.m_2?>(
        when {
            P8.e_2.k() && Build.VERSION.SDK_INT >= 29 -> lb.a_2()
            else -> null
        },
        lb.l_2(lb.e_2.f),
        lb.l_2(lb.j_2.a),
        lb.l_2(lb.g_2.a)
    ).filterNotNull().filter(lb.m_2::isSupported)


    override fun h(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    override fun b(
        trustManager: X509TrustManager
    ): o {
        val extensions =
            try {
                // An IllegalArgumentException from this constructor is treated as "no extensions
                // available", so lookup falls back instead of failing.
                X509TrustManagerExtensions(trustManager)
            } catch (e: IllegalArgumentException) {
                null
            }
        // lb.b_2 runs only when the wrapper exists; a null here falls back to ob.a_2 built from
        // c(trustManager).
        val extensionsTrustRootIndex = extensions?.let { lb.b_2(trustManager, it) }

        return extensionsTrustRootIndex ?: ob.a_2(c(trustManager))
    }

    override fun d(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<String>
    ) {
        providers.firstOrNull { it.a(socket) }
            ?.c(socket, hostname, protocols)
    }

    override fun f(socket: SSLSocket): String? =
        providers
            .firstOrNull { it.a(socket) }
            ?.b(socket)
}
