/*
 * Navigation directions from event details to the promoters screen, bundling the event title and
 * an EventPromoters value.
 */
package app.eventdetails.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.common.models.domain.EventPromoters
import java.io.Serializable

data class ToStreamPromotersAction(
    val eventTitle: String,
    val promoters: EventPromoters
) : NavDirections {
    // Navigation action id
    override val actionId: Int get() = R.id.action_eventDetailsFrag_to_eventPromotersFrag

    // Navigation arguments
    override val arguments: Bundle get() = with(Bundle()) {
        putString("eventTitle", eventTitle)
        // These class checks run on each read of arguments. Parcelable is tried first, then
        // Serializable. If EventPromoters implements neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(EventPromoters::class.java)) {
            putParcelable("promoters", promoters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventPromoters::class.java)) {
            putSerializable("promoters", promoters as Serializable)
        } else {
            throw UnsupportedOperationException(EventPromoters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The filled Bundle is returned as the value of with.
        this
    }

    override fun toString(): String = "ToStreamPromoters(eventTitle=$eventTitle, promoters=$promoters)"
}
