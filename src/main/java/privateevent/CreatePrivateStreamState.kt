package privateevent

import android.net.Uri
import app.profile.state.UiState
import app.stream.participants.EventParticipantsState
import billing.GoogleBillingProductItem
import com.evritro.app.common.models.domain.UserRole
import kotlin.time.Duration

/**
 * The private stream form: its texts, the categories offered and chosen, start time, ticket price,
 * duration, whether the organizer has billing details, the organizer's role and the invited
 * participants.
 */
data class CreatePrivateStreamState(
    val isLoading: Boolean,
    val title: String?,
    val description: String?,
    val location: String?,
    val coverUri: Uri?,
    val categories: List<String>,
    val selectedCategories: List<String>,
    val startTime: Long?,
    val ticketPrice: GoogleBillingProductItem?,
    val duration: Duration?,
    val hasBillingDetails: Boolean,
    val organizerRole: UserRole?,
    val participants: EventParticipantsState,
    val isRecordingEnabled: Boolean = false,
) : UiState {
    val isLoadInProgress: Boolean get() = isLoading
    val role: UserRole get() = organizerRole ?: UserRole.LEAD_PHOTOGRAPHER
    val currentUserRole: UserRole? get() = organizerRole
    val image: Uri? get() = coverUri
    val model: Uri? get() = coverUri
    val willStartAt: Long? get() = startTime
    val date: Long? get() = startTime
    val price: GoogleBillingProductItem? get() = ticketPrice
    val eventDuration: Duration? get() = duration
    val eventParticipantsState: EventParticipantsState get() = participants
}
