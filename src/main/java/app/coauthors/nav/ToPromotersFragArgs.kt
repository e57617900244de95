/*
 * Navigation directions to the promoters destination, carrying an event title string and an
 * EventPromoters object in the Bundle.
 */
package app.coauthors.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.common.models.domain.EventPromoters
import java.io.Serializable

data class ToPromotersFragArgs(
    val eventTitle: String,
    val promoters: EventPromoters
) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("eventTitle", this.eventTitle)
        // The branch depends on the declared EventPromoters class, not on the runtime object.
        // Parcelable is tried first and Serializable second. If the class is neither, every read
        // of arguments throws UnsupportedOperationException after the title has been put.
        if (Parcelable::class.java.isAssignableFrom(EventPromoters::class.java)) {
            bundle.putParcelable("promoters", this.promoters as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(EventPromoters::class.java)) {
                throw UnsupportedOperationException("${EventPromoters::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("promoters", this.promoters as Serializable)
        }
        return bundle
    }

    override val actionId: Int get() = R.id.to_promoters_frag

    override fun toString(): String {
        return "ToPromoters(eventTitle=$eventTitle, promoters=$promoters)"
    }
}
