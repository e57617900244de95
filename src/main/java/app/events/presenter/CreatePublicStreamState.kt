/*
 * Holds the public stream creation screen's state as an immutable UiState;
 * CreatePublicStreamClickListener reads scheduleFutureEvent to decide whether saving needs a
 * network check first.
 */
package app.events.presenter

import android.net.Uri
import app.profile.state.UiState
import app.stream.participants.EventParticipantsState
import com.evritro.app.common.models.domain.UserRole

data class CreatePublicStreamState(
    val isLoading: Boolean,
    val title: String?,
    val location: String?,
    val permittedCategories: List<String>,
    val selectedCategories: List<String>,
    val organizerRole: UserRole,
    val eventParticipantsState: EventParticipantsState,
    val scheduleFutureEvent: Boolean,
    val wallpaperUri: Uri?,
    val description: String?,
    val startDateMs: Long?
) : UiState
