package com.evritro.app.feature_feedback.presenter.support

/**
 * A failed [ContactSupportEvent].
 *
 * @property [message] The message describing the error.
 */
data class ErrorResult(val message: String) : ContactSupportEvent
