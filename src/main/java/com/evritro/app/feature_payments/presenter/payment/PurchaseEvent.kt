package com.evritro.app.feature_payments.presenter.payment

import app.profile.state.RegistrationEvent

/**
 * One-off results of the payments view model, shared by every screen of the activity; eventId
 * tells which event a result belongs to.
 */
sealed interface PurchaseEvent : RegistrationEvent

/** A purchase failed; a null eventId means it belongs to no one event. */
data class PurchaseError(val eventId: String?, val error: Throwable) : PurchaseEvent

/** The server confirmed the ticket for the event. */
data class PurchaseSuccess(val eventId: String) : PurchaseEvent

/** Events whose purchase is still pending; empty when none is. */
data class PurchaseUnfinished(val eventIdList: List<String>) : PurchaseEvent
