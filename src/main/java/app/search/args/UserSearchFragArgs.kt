/*
 * Carries the required searchResultKey navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.search.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserSearchFragArgs(
    val searchResultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserSearchFragArgs {
            // The class loader is set before any read so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = UserSearchFragArgs::class.java.classLoader
            val __searchResultKey : String?
            if (bundle.containsKey("searchResultKey")) {
                __searchResultKey = bundle.getString("searchResultKey")
                // containsKey is true even for a stored null, so null needs its own check.
                if (__searchResultKey == null) {
                    throw IllegalArgumentException("Argument \"searchResultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchResultKey\" is missing and does not have an android:defaultValue")
            }
            return UserSearchFragArgs(__searchResultKey)
        }
    }
}
