package com.evritro.app.feature_feedback.presenter.support

import app.profile.state.RegistrationEvent

/**
 * The outcome of a contact-support request.
 */
sealed interface ContactSupportEvent : RegistrationEvent
