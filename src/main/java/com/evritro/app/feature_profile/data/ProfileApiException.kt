/*
 * Profile API errors whose message is exposed as a non-null String.
 */
package com.evritro.app.feature_profile.data

abstract class ProfileApiException(message: String?) : Exception(message) {

    /**
     * Reading this throws NullPointerException if the constructor received null; Common avoids
     * that by defaulting to an empty string.
     */
    final override val message: String
        get() = super.message!!

    class ProfileNotFoundException(message: String?) : ProfileApiException(message)

    class Common(message: String = "") : ProfileApiException(message)
}
