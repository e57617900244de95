package com.evritro.app.feature_feedback.presenter.support

/**
 * A successful [ContactSupportEvent].
 *
 * @property [id] The returned id.
 */
data class SuccessResult(val id: String) : ContactSupportEvent
