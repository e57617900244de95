/*
 * Reports whether the device runs Android 13 (Tiramisu) or a preview build at or past it. Its
 * initializer registers version codes with SdkVersionRegistry on API 30 and above.
 */
package app.compat

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import java.util.Locale

object SdkVersions {
    val isAtLeastT: Boolean
        get() = when {
            SDK_INT >= TIRAMISU -> true
            // Below S_V2 no Tiramisu preview is possible. Otherwise, non-REL codenames are
            // compared case-insensitively and lexicographically, so UPSIDEDOWNCAKE ('U' after 'T')
            // counts as at least T.
            SDK_INT < Build.VERSION_CODES.S_V2 -> false
            "REL" == Build.VERSION.CODENAME -> false
            // Pre-release builds are recognised by their codename
            Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                .compareTo("Tiramisu".uppercase(Locale.ROOT)) >= 0 -> true

            else -> false
        }

    init {
        val registry = SdkVersionRegistry.instance
        if (SDK_INT >= Build.VERSION_CODES.R) {
            registry.register(Build.VERSION_CODES.R)
        }
        if (SDK_INT >= Build.VERSION_CODES.R) {
            registry.register(Build.VERSION_CODES.S)
        }
        if (SDK_INT >= Build.VERSION_CODES.R) {
            registry.register(Build.VERSION_CODES.TIRAMISU)
        }
        if (SDK_INT >= Build.VERSION_CODES.R) {
            registry.register(1000000)
        }
    }
}
