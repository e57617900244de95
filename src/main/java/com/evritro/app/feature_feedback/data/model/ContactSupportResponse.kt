/*
 * Response shape for a support request: its id and requester.
 */
package com.evritro.app.feature_feedback.data.model

import androidx.annotation.Keep

@Keep
internal data class ContactSupportResponse(
    val requestId: String,
    val requestedBy: String
)
