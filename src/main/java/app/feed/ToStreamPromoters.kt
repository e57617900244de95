/*
 * Navigation directions for the to_stream_promoters action, carrying an event title and its
 * promoters. The arguments bundle is rebuilt on each read, storing eventTitle as a string and
 * promoters as Parcelable or Serializable, chosen at runtime by checking which interface
 * EventPromoters implements.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.common.models.domain.EventPromoters
import java.io.Serializable

data class ToStreamPromoters(
    val eventTitle: String,
    val promoters: EventPromoters
) : NavDirections {

    /** Navigation action id. */
    override val actionId: Int get() = R.id.to_stream_promoters

    /** Arguments passed along with the navigation action. */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() = Bundle().apply {
        putString("eventTitle", this@ToStreamPromoters.eventTitle)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EventPromoters::class.java)) {
            putParcelable("promoters", this@ToStreamPromoters.promoters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventPromoters::class.java)) {
            putSerializable("promoters", this@ToStreamPromoters.promoters as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${EventPromoters::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }
}
