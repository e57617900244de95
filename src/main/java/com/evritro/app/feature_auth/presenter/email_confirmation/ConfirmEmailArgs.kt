/*
 * Navigation argument carrying the email to confirm, stored in a Bundle under the key "email".
 */
package com.evritro.app.feature_auth.presenter.email_confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmEmailArgs(
    val email: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmEmailArgs {
            // Setting the class loader before reading lets the Bundle unparcel its values.
            bundle.classLoader = ConfirmEmailArgs::class.java.classLoader
            // A missing email throws IllegalArgumentException with this message rather than
            // producing null.
            val email = requireNotNull(bundle.getString("email")) {
                "Argument \"email\" is missing and does not have an android:defaultValue"
            }
            return ConfirmEmailArgs(email)
        }
    }
}
