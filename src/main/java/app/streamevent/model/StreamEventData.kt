package app.streamevent.model

import android.net.Uri

import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.common.models.domain.UserRole

/**
 * Nullable fields may be absent. categories is required but may be empty, while models may be
 * null.
 */
data class StreamEventData(
    val streamEventType: StreamEventType,
    val myRole: UserRole,
    val title: String,
    val categories: List<Any>,
    val image: Uri?,
    val description: String?,
    val location: String?,
    val durationMin: Int?,
    val willStartAt: Long?,
    val ticketPrice: String?,
    val leadPhotographerId: String?,
    val models: List<Any>?
)
