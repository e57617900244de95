/*
 * Navigation argument carrying the email whose password change is confirmed, kept in a Bundle
 * under "email".
 */
package com.evritro.app.feature_auth.presenter.pass_reset

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmPasswordChangeArgs(
    val email: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPasswordChangeArgs {
            // The class loader is set before reading so the Bundle can unparcel its contents.
            bundle.classLoader = ConfirmPasswordChangeArgs::class.java.classLoader
            // requireNotNull turns a missing email into an IllegalArgumentException with the
            // message below.
            val email = requireNotNull(bundle.getString("email")) {
                "Argument \"email\" is missing and does not have an android:defaultValue"
            }
            return ConfirmPasswordChangeArgs(email)
        }
    }
}
