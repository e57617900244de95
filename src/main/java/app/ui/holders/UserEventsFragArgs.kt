/*
 * Holds the userId and userName navigation arguments and rebuilds them from a Bundle, throwing as
 * soon as either one is absent or null.
 */
package app.ui.holders

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserEventsFragArgs(
    val userId: String,
    val userName: String,
) : NavArgs {
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserEventsFragArgs {
            // The class loader is set before any read, so values are unparcelled with this class's
            // loader.
            bundle.classLoader = UserEventsFragArgs::class.java.classLoader
            val __userId: String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __userName: String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, because every other path has thrown.
            return UserEventsFragArgs(
                __userId,
                __userName,
            )
        }
    }
}
