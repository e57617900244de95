/*
 * Failure returned when accepting an event invite gets HTTP 400.
 */
package com.evritro.app.feature_notifications.domain.usecase

data class ModelReleaseNotSignedException(
    val eventId: String,
) : Throwable()
