/*
 * Holds the settings of a stream event as one immutable value, with two companion factory
 * functions that let callers build it through call syntax under different parameter names. One
 * factory sets ticketPrice to null and discards its reminder argument. The other passes a price
 * through and strips null entries from the category list. The two overloads differ mainly in the
 * type of their tenth argument, Long? versus String?, so a bare null there cannot choose between
 * them.
 */
package app.streamevent.model

import android.net.Uri

import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.common.models.domain.UserRole

/**
 * Being a data class, it gets equality, hashCode, copy and componentN from all twelve properties,
 * images and model lists included.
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
) {
    /**
     * Example: categories [a, null, b] passed to the second factory become [a, b], giving the
     * List<Any> the constructor needs; the first factory stores its list as given.
     */
    companion object {
        /**
         * A public event: no ticket price; reminderTimeMs is not sent.
         */
        operator fun invoke(
            streamEventType: StreamEventType,
            organizerRole: UserRole,
            title: String,
            categories: List<Any>,
            wallpaperUri: Uri?,
            description: String?,
            location: String?,
            duration: Int?,
            startDateMs: Long?,
            reminderTimeMs: Long?,
            leadPhotographerId: String?,
            models: List<Any>?
        ) = StreamEventData(
            streamEventType, organizerRole, title, categories, wallpaperUri, description, location,
            duration, startDateMs, null, leadPhotographerId, models
        )

        /**
         * An edited scheduled event.
         */
        operator fun invoke(
            type: StreamEventType,
            promoter: UserRole,
            title: String,
            categories: List<*>,
            wallpaperLink: Uri?,
            description: String?,
            location: String?,
            duration: Int?,
            willStartAt: Long?,
            price: String?,
            leadPhotographer: String?,
            models: List<Any>?
        ) = StreamEventData(
            type, promoter, title, categories.filterNotNull(), wallpaperLink, description, location,
            duration, willStartAt, price, leadPhotographer, models
        )
    }
}
