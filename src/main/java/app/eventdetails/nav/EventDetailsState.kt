/*
 * Holds everything the event screen draws, plus getters that re-expose the same fields under other
 * names.
 */
package app.eventdetails.nav

import com.evritro.app.common.models.domain.EventPromoters
import com.evritro.app.common.models.domain.StreamEventType

/**
 * The event screen: the event's texts, its promoters, the main button's action and whether an
 * unfinished ticket purchase is pending (null until checked).
 */
data class EventDetailsState(
    val loading: Boolean,
    val eventId: String,
    val title: String,
    val imageUrl: String,
    val listPromoters: EventPromoters,
    val price: String,
    val description: String,
    val address: String,
    val joinedCategories: String,
    val datetime: String,
    val soldInvitesRemainingCount: String?,
    val promotersWarning: String?,
    val contentVisible: Boolean,
    val warningVisible: Boolean,
    val paymentInitiated: Boolean?,
    val primaryClickListener: EventAction,
    val eventType: StreamEventType?,
    val hostVisible: Boolean,
) : UiState {
    val isLoading: Boolean get() = loading
    val date: String get() = datetime
    val location: String get() = address
    val category: String get() = joinedCategories
    val coverUrl: String get() = imageUrl
    val promoters: EventPromoters get() = listPromoters
    val soldCount: String? get() = soldInvitesRemainingCount
    val warning: String? get() = promotersWarning
    val streamAction: EventAction get() = primaryClickListener
    val paymentPending: Boolean? get() = paymentInitiated
    val streamId: String get() = eventId
    val canShare: Boolean get() = contentVisible
    /**
     * canEdit and salesVisible both read hostVisible, and tickets and soldCount both read
     * soldInvitesRemainingCount, so within each pair the values can never differ.
     */
    val canEdit: Boolean get() = hostVisible
    /**
     * isHidden is the inverse of contentVisible, which also drives canShare, so a shareable event
     * is never hidden.
     */
    val isHidden: Boolean get() = !contentVisible
    /**
     * The enum name is lowercased and its first letter raised, so a constant named PUBLIC would
     * read Public. A null eventType gives an empty string.
     */
    val access: String get() = eventType?.name?.lowercase()?.replaceFirstChar { it.uppercase() }.orEmpty()
    val tickets: String? get() = soldInvitesRemainingCount
    val salesVisible: Boolean get() = hostVisible
}
