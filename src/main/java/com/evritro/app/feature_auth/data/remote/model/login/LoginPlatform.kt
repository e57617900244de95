/*
 * Platform value sent in LoginBody; EMAIL is its only constant.
 */
package com.evritro.app.feature_auth.data.remote.model.login

import androidx.annotation.Keep

@Keep
enum class LoginPlatform {
    EMAIL,
}
