/*
 * Finds the trusted certificate for a given certificate by reflectively invoking a stored method
 * on a stored trust manager. An access error becomes an AssertionError. An exception thrown inside
 * the invoked method yields null.
 */
package app.util.checks

import ob.d_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) : d_2 {

    override fun a(
        cert: X509Certificate
    ): X509Certificate? =
        try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            null
        }
}
