package billing2

import app.profile.state.RegistrationEvent

/** One-off results of the billing details screen. */
interface BillingState : RegistrationEvent

/** The details were validated and stored on the server. */
object BillingDetailsSaved : BillingState

/** Open the birth date picker on this date, in epoch milliseconds. */
data class BirthDateSelected(val millis: Long) : BillingState
