/*
 * Immutable UiState snapshot of a scheduled stream's loading flag, editable fields, organizer
 * role, participant state and chosen categories, duration, price and type. Fields that may be
 * absent are nullable, and as a data class it changes only by copy.
 */
package app.events.ui

import android.net.Uri
import app.profile.state.UiState
import app.stream.participants.EventParticipantsState
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.common.models.domain.UserRole

data class UpdateScheduledStreamState(
    val isLoading: Boolean,
    val wallpaperUri: Uri?,
    val title: String?,
    val description: String?,
    val location: String?,
    val organizerRole: UserRole,
    val eventParticipantsState: EventParticipantsState,
    val selectedCategories: List<*>,
    val startDateMs: Long?,
    val selectedDuration: Int?,
    val selectedPrice: String?,
    val type: StreamEventType?,
): UiState
