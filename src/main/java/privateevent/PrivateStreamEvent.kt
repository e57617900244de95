package privateevent

import app.profile.state.RegistrationEvent
import billing.GoogleBillingProductItem
import kotlin.time.Duration

/** One-off events of the private stream form. */
sealed interface PrivateStreamEvent : RegistrationEvent

data class ShowError(val error: Throwable) : PrivateStreamEvent

data class ShowTicketPricesMenu(val prices: List<GoogleBillingProductItem>) : PrivateStreamEvent

data class ShowDurationsMenu(val durations: List<Duration>) : PrivateStreamEvent

data class ShowDatePicker(val selectedDate: Long?, val minDate: Long) : PrivateStreamEvent

/** The saved event's organizer is a model who must sign the model release first. */
data class ShowModelRelease(val eventId: String) : PrivateStreamEvent

/** The saved event is ready: the streaming instructions are shown. */
data class ShowInstructions(val eventId: String) : PrivateStreamEvent
