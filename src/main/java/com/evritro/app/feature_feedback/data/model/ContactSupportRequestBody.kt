/*
 * Request payload carrying a support message's subject and body text.
 */
package com.evritro.app.feature_feedback.data.model

import androidx.annotation.Keep

@Keep
internal data class ContactSupportRequestBody(
    val subject: String,
    val requestBody: String
)
